/*
 * Two login method constants, Otp and Password, with no fields.
 */
package app.auth;

public enum LoginMethod {
    Otp,
    Password
}
