package app.db;

import com.ralberex.calendar.dao.ToolViewModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.ralberex.calendar.dao.ToolViewModel$installToolTodo$1", f = "ToolViewModel.kt", l = {}, m = "invokeSuspend")
public final class InstallToolTodo extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TodoEntity todo;

    public final ToolViewModel viewModel;

    public InstallToolTodo(ToolViewModel toolViewModel, TodoEntity todoEntity, Continuation<? super InstallToolTodo> continuation) {
        super(2, (Continuation) continuation);
        viewModel = toolViewModel;
        todo = todoEntity;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new InstallToolTodo(viewModel, todo, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((InstallToolTodo) (Object) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        TodoDao todoDao = viewModel.todoDao.getValue();
        // No list reload follows the insert. Collectors of the Flow queries get the new row
        // through Room's table invalidation.
        todoDao.insert(todo);
        return Unit.INSTANCE;
    }
}
