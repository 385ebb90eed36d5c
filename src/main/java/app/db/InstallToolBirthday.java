/*
 * Coroutine body that saves one birthday through the view model's birthday DAO. The constructor
 * captures the view model and the entity. create clones the body for each new continuation, and
 * invoke builds that clone and runs it. invokeSuspend then does the insert in one pass without
 * suspending.
 */
package app.db;

import com.ralberex.calendar.dao.ToolViewModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.ralberex.calendar.dao.ToolViewModel$installToolBirthday$1", f = "ToolViewModel.kt", l = {}, m = "invokeSuspend")
public final class InstallToolBirthday extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BirthdayEntity birthday;

    public final ToolViewModel viewModel;

    // Arity 2 matches Function2, which takes a scope and a continuation.
    public InstallToolBirthday(ToolViewModel toolViewModel, BirthdayEntity birthdayEntity, Continuation<? super InstallToolBirthday> continuation) {
        super(2, (Continuation) continuation);
        viewModel = toolViewModel;
        birthday = birthdayEntity;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new InstallToolBirthday(viewModel, birthday, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((InstallToolBirthday) (Object) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the resumed result carries an exception, before any database work starts.
        ResultKt.throwOnFailure(result);
        BirthdayDao birthdayDao = viewModel.birthdayDao.getValue();
        // Blocking call that runs on whatever thread executes this coroutine; the returned row id
        // is dropped.
        birthdayDao.insert(birthday);
        return Unit.INSTANCE;
    }
}
