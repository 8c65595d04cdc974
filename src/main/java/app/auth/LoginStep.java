/*
 * Two login step constants in ordinal order, Phone then Otp.
 */
package app.auth;

public enum LoginStep {
    Phone,
    Otp
}
