package app.auth;

import app.support.AuthTasks;

public final class ResultContinuation extends B2.c_2 {
    public Object result;
    public int label;

    @Override
    public final Object f(Object obj) {
        this.result = obj;
        // mark the continuation as resumed so the call continues from its saved state
        this.label |= Integer.MIN_VALUE;
        return AuthTasks.run(null, this);
    }

    public ResultContinuation(z2.c_2 completion) {
        super(completion);
    }
}
