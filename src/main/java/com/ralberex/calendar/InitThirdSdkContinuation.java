/*
 * Coroutine body that, when resumed, shows the privacy dialog of the held SplashActivity and
 * completes with Unit. invoke builds a fresh instance through create, bound to the same activity,
 * and runs invokeSuspend on it at once, so no state carries over between invocations.
 */
package com.ralberex.calendar;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ralberex.calendar.SplashActivity$initThirdSdk$3$3", f = "SplashActivity.kt", l = {}, m = "invokeSuspend")
public final class InitThirdSdkContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SplashActivity activity;

    public InitThirdSdkContinuation(SplashActivity activity, Continuation<? super InitThirdSdkContinuation> continuation) {
        // Arity 2 matches the two arguments of Function2.
        super(2, (Continuation) continuation);
        this.activity = activity;
    }

    @Override  // BaseContinuationImpl
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new InitThirdSdkContinuation(activity, (Continuation) continuation);
    }

    @Override  // Function2
    public final Object invoke(Object value, Object continuation) {
        return ((InitThirdSdkContinuation) (Continuation) create(value, (Continuation<?>) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override  // BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        // A failed result is rethrown here, so the dialog opens only after a successful resume.
        ResultKt.throwOnFailure(result);
        activity.showPrivacyDialog();
        return Unit.INSTANCE;
    }
}
