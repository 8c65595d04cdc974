package app.auth;

public final class ResultContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // mark the continuation as resumed so the call continues from its saved state
        this.label |= Integer.MIN_VALUE;
        return GoogleSignInKt.signInWithGoogle(null, this);
    }

    public ResultContinuation(kotlin.coroutines.Continuation completion) {
        super(completion);
    }
}
