/*
 * Holds whether an OTP was sent. The constructor takes a presence mask and keeps the given flag
 * only when bit 1 is set, and equality, hash and text follow that flag.
 */
package app.data.model;

public final class SendOtpResult {
    public static final SendOtpResultCompanion Companion = new SendOtpResultCompanion();
    public final boolean sent;

    /**
     * For example, seen 0 with sent true still stores false.
     */
    public SendOtpResult(int seen, boolean sent) {
        // "sent" is optional and falls back to false when absent
        if ((seen & 1) == 0) {
            this.sent = false;
        } else {
            this.sent = sent;
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return (other instanceof SendOtpResult) && this.sent == ((SendOtpResult) other).sent;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.sent);
    }

    @Override
    public final String toString() {
        return "SendOtpResult(sent=" + this.sent + ")";
    }
}
