/*
 * Coroutine body that writes one book through viewModel.bookDao. create copies the captured view
 * model and book onto a fresh continuation. invoke creates that copy and runs it at once with
 * Unit. invokeSuspend finishes in a single step because nothing in it suspends.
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

@DebugMetadata(c = "com.ralberex.calendar.dao.ToolViewModel$installToolBook$1", f = "ToolViewModel.kt", l = {}, m = "invokeSuspend")
public final class InstallToolBook extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BookEntity book;

    public final ToolViewModel viewModel;

    public InstallToolBook(ToolViewModel toolViewModel, BookEntity bookEntity, Continuation<? super InstallToolBook> continuation) {
        super(2, (Continuation) continuation);
        viewModel = toolViewModel;
        book = bookEntity;
    }

    // The value argument is ignored; only the captured fields carry into the copy.
    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new InstallToolBook(viewModel, book, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((InstallToolBook) (Object) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed result is rethrown here, so the insert is skipped.
        ResultKt.throwOnFailure(result);
        BookDao bookDao = viewModel.bookDao.getValue();
        // Synchronous DAO call. Because of REPLACE, an existing bookId overwrites its row.
        bookDao.insert(book);
        return Unit.INSTANCE;
    }
}
