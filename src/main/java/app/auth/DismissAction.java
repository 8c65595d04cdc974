package app.auth;

/**
 * Every $$default value calls ime.b(). Any Throwable it throws is caught and handed to v2.a_2.b,
 * and Unit is returned either way.
 */
public final class DismissAction implements H2.a_2 {
    public final int $$default;
    public final X.o_2 $ime;

    public DismissAction(X.o_2 ime, int $$default) {
        this.$$default = $$default;
        this.$ime = ime;
    }

    @Override
    public final Object invoke() {
        switch (this.$$default) {
            case 0:
                X.o_2 ime = this.$ime;
                // The exception never propagates to the caller, so the click handler always
                // completes.
                try {
                    ime.b();
                    return v2.x_2.a;
                } catch (Throwable th) {
                    v2.a_2.b(th);
                    return v2.x_2.a;
                }
            default:
                X.o_2 ime2 = this.$ime;
                try {
                    ime2.b();
                    return v2.x_2.a;
                } catch (Throwable th2) {
                    v2.a_2.b(th2);
                    return v2.x_2.a;
                }
        }
    }
}
