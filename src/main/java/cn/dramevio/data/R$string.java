/*
 * Integer identifiers for string resources, looked up by id rather than by text. They fall into
 * groups by name prefix. Each name maps to its own distinct id, and a misspelled name such as
 * check_laoding or face_vertifying must be used exactly as written.
 */
package cn.dramevio.data;

public final class R$string {
    /**
     * Authentication-type strings: an error entry plus one entry each for face and voice.
     */
    public static final int auth_type_error = 2131230740;
    public static final int auth_type_face = 2131230741;
    public static final int auth_type_voice = 2131230742;
    public static final int camera_tip = 2131230743;
    public static final int cancel = 2131230744;
    /**
     * Check result and progress strings: failure, a second failure variant, loading and success.
     */
    public static final int check_fail = 2131230745;
    public static final int check_fail1 = 2131230746;
    public static final int check_laoding = 2131230747;
    public static final int check_ok = 2131230748;
    public static final int context_error = 2131230749;
    public static final int description = 2131230750;
    public static final int dialog_alert = 2131230751;
    public static final int do_fail = 2131230752;
    /**
     * Face strings: tip, title, verifying text and the steps of the face training flow, whose
     * titles and contents are paired by number.
     */
    public static final int face_tip = 2131230753;
    public static final int face_title = 2131230754;
    public static final int face_train_continue = 2131230755;
    public static final int face_train_final_content = 2131230756;
    public static final int face_train_one_content = 2131230757;
    public static final int face_train_one_title = 2131230758;
    public static final int face_train_title = 2131230759;
    public static final int face_train_two_content = 2131230760;
    public static final int face_train_two_title = 2131230761;
    public static final int face_vertifying = 2131230762;
    public static final int getpassword = 2131230763;
    public static final int handle_loading = 2131230764;
    public static final int identify_fail_content = 2131230765;
    public static final int identify_fail_title = 2131230766;
    public static final int ip = 2131230767;
    public static final int ok = 2131230768;
    public static final int please_bind_telbevo = 2131230769;
    public static final int qrdata_error = 2131230770;
    public static final int refuse = 2131230771;
    public static final int success = 2131230772;
    public static final int title_scanning = 2131230773;
    public static final int try_again = 2131230774;
    public static final int username = 2131230775;
    /**
     * Voice strings for recording, registration, upload and training. They also cover the quality
     * and length problems named voice_low, voice_noise, voice_truncated and voice_no_enough_audio.
     */
    public static final int voice_again = 2131230776;
    public static final int voice_general = 2131230777;
    public static final int voice_isexit = 2131230778;
    public static final int voice_last = 2131230779;
    public static final int voice_low = 2131230780;
    public static final int voice_no_enough_audio = 2131230781;
    public static final int voice_noise = 2131230782;
    public static final int voice_regist = 2131230783;
    public static final int voice_regist_fail = 2131230784;
    public static final int voice_speak = 2131230785;
    public static final int voice_speeching = 2131230786;
    public static final int voice_store = 2131230787;
    public static final int voice_tip = 2131230788;
    public static final int voice_title = 2131230789;
    public static final int voice_train_title = 2131230790;
    public static final int voice_truncated = 2131230791;
    public static final int voice_uploading = 2131230792;
}
