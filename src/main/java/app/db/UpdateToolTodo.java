package app.db;

import com.ralberex.calendar.dao.ToolViewModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.ralberex.calendar.dao.ToolViewModel$updateToolTodo$1", f = "ToolViewModel.kt", l = {}, m = "invokeSuspend")
public final class UpdateToolTodo extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean isComplete;
    public final int todoId;

    public final ToolViewModel viewModel;

    public UpdateToolTodo(ToolViewModel toolViewModel, int id, boolean complete, Continuation<? super UpdateToolTodo> continuation) {
        super(2, (Continuation) continuation);
        viewModel = toolViewModel;
        todoId = id;
        isComplete = complete;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new UpdateToolTodo(viewModel, todoId, isComplete, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((UpdateToolTodo) (Object) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Stops on a failed resume result, so neither the update nor the reload runs.
        ResultKt.throwOnFailure(result);
        TodoDao todoDao = viewModel.todoDao.getValue();
        // Runs before the reload, so the reloaded list reflects the new flag.
        todoDao.updateComplete(todoId, isComplete);
        viewModel.loadToolTodoList(true);
        return Unit.INSTANCE;
    }
}
