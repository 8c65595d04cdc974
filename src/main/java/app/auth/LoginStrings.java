/*
 * Gathers the login screen's texts for one locale into 36 final fields and provides two prebuilt
 * sets, CHINESE and INDONESIAN. Other code reads the fields directly: TitleLambda reads
 * accountDeletedLabel and chooseTeamTitle, and SheetLambda hands the whole object to
 * TenantSelectDialog and RecoveryDialog. Three slots hold Function1 values instead of strings.
 */
package app.auth;

import app.web.LocalizedLambda;

/**
 * Holds one locale's login texts and the three Function1 slots. Each instance is immutable once
 * built.
 */
public final class LoginStrings {
    /**
     * All 36 arguments are positional and must follow the constructor order exactly. A shifted
     * argument silently lands in the wrong field. LocalizedLambda kinds 1 to 3 fill the
     * emailCountdownLabel, phoneCountdownLabel and recoveryNotice slots here.
     */
    public static final LoginStrings CHINESE = new LoginStrings("切换国家站", "输入手机号，验证码登录或注册", "用手机号与密码登录", "输入邮箱，验证码登录或注册", "请输入手机号码", "请输入邮箱地址", "请输入密码", "获取验证码", new LocalizedLambda(1), new LocalizedLambda(2), "重新发送验证码", "验证码已发送至", "更换", "登录 / 注册", "登录", "已设置过密码？用密码登录", "用短信验证码登录 / 注册", "验证码已发送", "邮件通常在 1 分钟内送达；没收到请检查垃圾邮件文件夹", "或", "使用 Google 账号继续", "Google 登录失败，请重试或改用邮箱验证码", "当前设备无法使用 Google 登录，请改用邮箱验证码", "我已阅读并同意", "和", "《用户服务协议》", "《隐私政策》", "请先阅读并同意《用户服务协议》与《隐私政策》", "选择要进入的团队", "该账号下有多个团队，请选择本次登录进入哪一个。", "取消", "该账号已申请注销", new LocalizedLambda(3), "恢复原账号", "重新注册", "关闭");
    /**
     * Positions 2, 3, 5, 7, 15, 16 and 17 are empty strings. These are phoneLoginSubtitle,
     * passwordLoginLabel, phoneInputHint, passwordInputHint, loginLabel, passwordPromptLabel and
     * otpPromptLabel, so those fields hold no text for this locale. The agree prefix and "and"
     * labels carry their own surrounding spaces, while the Chinese ones have none. LocalizedLambda
     * kinds 4 to 6 fill the function slots.
     */
    public static final LoginStrings INDONESIAN = new LoginStrings("Ganti negara", "", "", "Masuk atau daftar dengan kode verifikasi email", "", "Masukkan alamat email", "", "Kirim kode", new LocalizedLambda(4), new LocalizedLambda(5), "Kirim ulang kode", "Kode dikirim ke", "Ubah", "Masuk / Daftar", "", "", "", "Kode telah dikirim", "Email biasanya tiba dalam 1 menit. Jika belum ada, periksa folder spam.", "atau", "Lanjutkan dengan Google", "Masuk dengan Google gagal. Coba lagi atau gunakan kode email.", "Masuk dengan Google tidak tersedia di perangkat ini. Gunakan kode email.", "Saya telah membaca dan menyetujui ", " dan ", "Syarat dan Ketentuan Layanan", "Kebijakan Privasi", "Harap baca dan setujui Syarat dan Ketentuan Layanan serta Kebijakan Privasi terlebih dahulu", "Pilih tim yang ingin dibuka", "Email ini terdaftar di beberapa tim. Pilih satu untuk sesi ini.", "Batal", "Akun telah dihapus", new LocalizedLambda(6), "Pulihkan akun", "Daftar baru tanpa data lama", "Tutup");
    /**
     * Constructor position 32. TitleLambda draws this field when its kind is 0.
     */
    public final String accountDeletedLabel;
    /**
     * Constructor position 24. It is stored exactly as given, including any spaces at either end.
     */
    public final String agreePrefixLabel;
    public final String andLabel;
    public final String cancelLabel;
    public final String changeLabel;
    /**
     * Constructor position 29. TitleLambda draws this field for any kind other than 0.
     */
    public final String chooseTeamTitle;
    public final String closeLabel;
    public final String codeSentTitle;
    public final String codeSentToLabel;
    /**
     * Constructor position 4. In INDONESIAN this is the only login subtitle with text, "Masuk atau
     * daftar dengan kode verifikasi email".
     */
    public final String emailLoginSubtitle;
    public final String countryTitle;
    public final kotlin.jvm.functions.Function1 emailCountdownLabel;
    public final String emailInputHint;
    public final String phoneLoginSubtitle;
    public final String emailDelayNotice;
    public final String googleErrorLabel;
    public final String googleLoginLabel;
    public final String googleUnavailableLabel;
    public final String loginLabel;
    public final String loginOrSignUpLabel;
    public final String mustAgreeLabel;
    /**
     * Constructor position 30, between chooseTeamTitle and cancelLabel.
     */
    public final String multiTeamNotice;
    public final String newRegistrationLabel;
    /**
     * Constructor position 10, directly after emailCountdownLabel. Both are Function1, so swapping
     * these two arguments still compiles.
     */
    public final kotlin.jvm.functions.Function1 phoneCountdownLabel;
    public final String phoneInputHint;
    public final String otpPromptLabel;
    public final String orLabel;
    public final String passwordInputHint;
    public final String passwordLoginLabel;
    public final String passwordPromptLabel;
    public final String privacyLinkLabel;
    public final String recoverAccountLabel;
    /**
     * The only Function1 slot outside positions 9 and 10. It sits at position 33, between
     * accountDeletedLabel at 32 and recoverAccountLabel at 34.
     */
    public final kotlin.jvm.functions.Function1 recoveryNotice;
    public final String resendCodeLabel;
    public final String sendCodeLabel;
    public final String termsLinkLabel;

    /**
     * Only positions 9, 10 and 33 are not String. A shift that moves a string into one of those
     * slots fails to compile, but a shift among neighbouring strings does not. For example,
     * swapping positions 11 and 12 compiles and puts the resend text into codeSentToLabel.
     */
    public LoginStrings(String countryTitle, String phoneLoginSubtitle, String passwordLoginLabel, String emailLoginSubtitle, String phoneInputHint, String emailInputHint, String passwordInputHint, String sendCodeLabel, kotlin.jvm.functions.Function1 emailCountdownLabel, kotlin.jvm.functions.Function1 phoneCountdownLabel, String resendCodeLabel, String codeSentToLabel, String changeLabel, String loginOrSignUpLabel, String loginLabel, String passwordPromptLabel, String otpPromptLabel, String codeSentTitle, String emailDelayNotice, String orLabel, String googleLoginLabel, String googleErrorLabel, String googleUnavailableLabel, String agreePrefixLabel, String andLabel, String termsLinkLabel, String privacyLinkLabel, String mustAgreeLabel, String chooseTeamTitle, String multiTeamNotice, String cancelLabel, String accountDeletedLabel, kotlin.jvm.functions.Function1 recoveryNotice, String recoverAccountLabel, String newRegistrationLabel, String closeLabel) {
        // Each field is assigned from the parameter of the same name, so the assignment order does
        // not affect the result even though it matches neither the parameter order nor the field
        // order. For example, emailLoginSubtitle is parameter 4 but is assigned second.
        this.countryTitle = countryTitle;
        this.emailLoginSubtitle = emailLoginSubtitle;
        this.passwordLoginLabel = passwordLoginLabel;
        this.phoneLoginSubtitle = phoneLoginSubtitle;
        this.phoneInputHint = phoneInputHint;
        this.emailInputHint = emailInputHint;
        this.passwordInputHint = passwordInputHint;
        this.sendCodeLabel = sendCodeLabel;
        this.emailCountdownLabel = emailCountdownLabel;
        this.phoneCountdownLabel = phoneCountdownLabel;
        this.resendCodeLabel = resendCodeLabel;
        this.codeSentToLabel = codeSentToLabel;
        this.changeLabel = changeLabel;
        this.loginOrSignUpLabel = loginOrSignUpLabel;
        this.loginLabel = loginLabel;
        this.passwordPromptLabel = passwordPromptLabel;
        this.otpPromptLabel = otpPromptLabel;
        this.codeSentTitle = codeSentTitle;
        this.emailDelayNotice = emailDelayNotice;
        this.orLabel = orLabel;
        this.googleLoginLabel = googleLoginLabel;
        this.googleErrorLabel = googleErrorLabel;
        this.googleUnavailableLabel = googleUnavailableLabel;
        this.agreePrefixLabel = agreePrefixLabel;
        this.andLabel = andLabel;
        this.termsLinkLabel = termsLinkLabel;
        this.privacyLinkLabel = privacyLinkLabel;
        this.mustAgreeLabel = mustAgreeLabel;
        this.chooseTeamTitle = chooseTeamTitle;
        this.multiTeamNotice = multiTeamNotice;
        this.cancelLabel = cancelLabel;
        this.accountDeletedLabel = accountDeletedLabel;
        this.recoveryNotice = recoveryNotice;
        this.recoverAccountLabel = recoverAccountLabel;
        this.newRegistrationLabel = newRegistrationLabel;
        // No argument is checked, so null or empty values are stored exactly as given.
        this.closeLabel = closeLabel;
    }
}
