/*
 * Robolectric tests cover the profile editor, single-field editing, identity verification, the
 * comment detail screen and settings, against the stub server whose URL is placed in api.uri. Each
 * activity is built directly with Robolectric from the intent returned by MeTabTest.next, and the
 * Me tab comes from MeTabTest.meTab. Results are checked by reading the member detail back from
 * the server via api, or the stored verification via UserState. Dialog rows are chosen with pick,
 * and photos are supplied through GalleryFinal.setPickedPhotos once storage and camera permissions
 * are granted. Toast text is read after idling the main looper.
 */
package cn.net.welrono.user.view.activity;

import static cn.net.welrono.user.view.activity.MeTabTest.api;
import static cn.net.welrono.user.view.activity.MeTabTest.meTab;
import static cn.net.welrono.user.view.activity.MeTabTest.next;
import static cn.net.welrono.user.view.activity.MeTabTest.text;
import static cn.net.welrono.user.view.activity.MoneySupport.click;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import cn.finalteam.galleryfinal.GalleryFinal;
import cn.net.welrono.models.user.ClientUser;
import cn.net.welrono.user.R;
import cn.net.welrono.user.UserApp;

import com.google.gson.JsonObject;

import constant.Constant;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.Collections;
import java.util.function.BooleanSupplier;

import library.SharedPreferencesHelper;

import models.BaseUser;

import org.json.JSONObject;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;
import stubserver.UserState;

/** Edit profile, edit one field, the verification and comment screens, settings. */
@RunWith(RobolectricTestRunner.class)
public class ProfileSettingsTest {
    @BeforeClass
    public static void server() throws Exception {
        // again each time: another test class may have cleared the setting in this sandbox
        System.setProperty("api.uri", UserApp.startServer().url());
    }

    /** Lets ButterKnife's click debouncing re-arm before the next test (its flag is static). */
    @After
    public void idle() {
        ShadowLooper.idleMainLooper();
    }

    private static JSONObject me() throws Exception {
        // Member detail is fetched anew on every call with no request body, so it reflects the
        // server's current state.
        return api("member/detail", null).getJSONObject("data");
    }

    private static BooleanSupplier server(String key, String value) {
        // Each poll fetches the member detail again and compares the string value. Any failure is
        // rethrown as AssertionError because a BooleanSupplier cannot throw checked exceptions.
        return () -> {
            try {
                return value.equals(me().getString(key));
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        };
    }

    private static void pick(int row) {
        ListView list = ShadowDialog.getLatestDialog().findViewById(R.id.listview);
        // The row view passed in is built fresh from the adapter, and the row index serves as both
        // position and id.
        list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
    }

    /** How many toasts shown so far hold this text. */
    private static long shown(String text) {
        // Counts every toast the application has shown in this test, not just the latest. This
        // lets a check see several toasts that appear one after another, such as the three save
        // messages.
        return shadowOf(RuntimeEnvironment.getApplication()).getShownToasts().stream()
                .filter(t -> t.getView() instanceof TextView && ((TextView) t.getView()).getText().toString().contains(text)).count();
    }

    private static String toast() {
        // Idling first lets a toast that was posted run before it is read. If no toast exists,
        // getLatestToast returns null and this throws, which is why the selfie test checks for
        // null before calling it.
        ShadowLooper.idleMainLooper();
        return ((TextView) ShadowToast.getLatestToast().getView()).getText().toString();
    }

    @Test
    public void editProfileSendsAvatarIncomeEmotionAndBirthday() throws Exception {
        meTab().get().findViewById(R.id.llLogin).performClick();
        UserEditActivity edit = Robolectric.buildActivity(UserEditActivity.class).setup().get();
        assertEquals("未填写", text(edit, R.id.tvIncome));
        edit.findViewById(R.id.llIncome).performClick();
        // The third income row is expected to store "5-10K", and the second emotion row below is
        // expected to store status id 2.
        pick(2);
        UserApp.waitFor("income", server("income", "5-10K"));
        edit.findViewById(R.id.llEmotion).performClick();
        pick(1);
        UserApp.waitFor("emotion", server("emotional_status_id", "2"));
        assertEquals("非单身", me().getString("emotional_status_name"));
        edit.findViewById(R.id.tvBirthday).performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, so month 4 is May, and the server is expected to store
        // 1995-05-20.
        date.updateDate(1995, 4, 20);
        date.getButton(Dialog.BUTTON_POSITIVE).performClick();
        UserApp.waitFor("birthday", server("birthday", "1995-05-20"));
        UserApp.waitFor("three saved toasts", () -> shown("修改成功") == 3);

        // A three-byte file stands in as the picked photo. The first attempt, made before the
        // permissions are granted, should only toast; after granting, the same pick uploads.
        File photo = File.createTempFile("head", ".jpg");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        GalleryFinal.setPickedPhotos(Collections.singletonList(photo.getPath()));
        edit.findViewById(R.id.ivHead).performClick();
        pick(1);
        UserApp.waitFor("permission toast", () -> shown("! 请打开相关权限") == 1);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Constant.Permission.StoragePERMISSIONS);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Constant.Permission.CameraPERMISSIONS);
        edit.findViewById(R.id.ivHead).performClick();
        pick(1);
        UserApp.waitFor("avatar", () -> BaseUser.getInstance().getHead_image_path(edit).startsWith("/upload/"));
        assertEquals(BaseUser.getInstance().getHead_image_path(edit), me().getString("head_image_path"));
        // The stored path starts with a slash, which is removed because the server URL is joined
        // to relative paths directly, as in MoneySupport.post. Reading the file back checks that
        // the uploaded bytes arrived unchanged.
        try (InputStream in = new URL(UserApp.startServer().url() + me().getString("head_image_path").substring(1)).openStream()) {
            assertArrayEquals(new byte[]{1, 2, 3}, in.readAllBytes());
        }
    }

    @Test
    public void oneFieldEditIsWhatTheProfileShowsNext() throws Exception {
        ActivityController<MainActivity> main = meTab();
        UserEditActivity edit = Robolectric.buildActivity(UserEditActivity.class).setup().get();
        edit.findViewById(R.id.llNickName).performClick();
        ChangeDetailActivity change = Robolectric.buildActivity(ChangeDetailActivity.class, next(edit)).setup().get();
        EditText field = change.findViewById(R.id.etContent);
        // The edit field opens pre-filled with the server's current user name.
        assertEquals(me().getString("user_name"), field.getText().toString());
        // Whitespace alone counts as empty and only triggers the toast checked below.
        field.setText("  ");
        change.findViewById(R.id.itplus_right_textview).performClick();
        assertEquals("! 请填写内容", toast());
        field.setText("小明");
        // Idling lets ButterKnife's click debouncing re-arm; otherwise the second tap on the same
        // button would be dropped.
        ShadowLooper.idleMainLooper();
        change.findViewById(R.id.itplus_right_textview).performClick();
        UserApp.waitFor("saved", change::isFinishing);
        // Pausing and resuming MainActivity is what makes the Me tab show the new name that was
        // saved on the server.
        main.pause().resume();
        UserApp.waitFor("new name on the Me tab", () -> "小明".equals(text(main.get(), R.id.tv_guest_name)));
    }

    @Test
    public void contactRowsWaitForTheMemberDetail() throws Exception {
        UserEditActivity edit = Robolectric.buildActivity(UserEditActivity.class).setup().get();
        next(edit); // the permission request it makes on opening
        // The rows are tapped before the member detail has loaded. None of them may start a
        // screen, so next(edit) must return null.
        for (int row : new int[]{R.id.llQQ, R.id.llWeChat, R.id.llMobile}) {
            click(edit.findViewById(row));
        }
        assertEquals(null, next(edit));
    }

    /** Me → 用户认证 → the screen behind the menu's row. */
    private static <T extends Activity> T fromMenu(int row, Class<T> screen) throws Exception {
        // Goes from the Me tab to the identity menu and then to the row's screen. It asserts that
        // the row started the expected class before building that screen from the same intent.
        MainActivity main = meTab().get();
        click(main.findViewById(R.id.llUserIdentity));
        UserIdentifyActivity menu = Robolectric.buildActivity(UserIdentifyActivity.class, next(main)).setup().get();
        click(menu.findViewById(row));
        Intent intent = next(menu);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** A photo picked from the gallery for that view, uploaded (the upload dialog shown and closed). */
    private static void upload(View view) throws Exception {
        // Permissions are granted before the tap so that the picker is not stopped by the
        // permission toast.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Constant.Permission.StoragePERMISSIONS);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Constant.Permission.CameraPERMISSIONS);
        File file = File.createTempFile("shot", ".jpg");
        Files.write(file.toPath(), new byte[]{4, 5});
        GalleryFinal.setPickedPhotos(Collections.singletonList(file.getPath()));
        click(view);
        pick(1);
        // The upload is treated as done once the latest dialog is a ProgressDialog that is no
        // longer showing.
        UserApp.waitFor("upload", () -> ShadowDialog.getLatestDialog() instanceof ProgressDialog
                && !ShadowDialog.getLatestDialog().isShowing());
    }

    private static JsonObject sent(String kind) throws Exception {
        // Reads what the server stored for this user's verification of that kind, looked up by the
        // current access token.
        return UserState.verification(UserApp.startServer(), BaseUser.getInstance().getAccess_token(RuntimeEnvironment.getApplication()), kind);
    }

    @Test
    public void bindMobileSendsTheMobileWithItsCode() throws Exception {
        BindMobileActivity bind = fromMenu(R.id.tvBindPhone, BindMobileActivity.class);
        // The button is disabled, but performClick still runs its listener, so the empty-mobile
        // check is reached.
        assertFalse(bind.findViewById(R.id.tvMainBtn).isEnabled());
        click(bind.findViewById(R.id.tvMainBtn));
        assertEquals("! 请输入手机号", toast());
        String mobile = "13800000201";
        StubServer server = UserApp.startServer();
        ((EditText) bind.findViewById(R.id.etMobile)).setText(mobile);
        click(bind.findViewById(R.id.tvSendCode));
        UserApp.waitFor("code sent", () -> server.lastSmsCode(mobile) != null);
        EditText code = bind.findViewById(R.id.etMobileCode);
        // Adding a digit makes the code wrong. The error toast is expected, and the progress HUD
        // must be hidden again after the failure.
        code.setText(server.lastSmsCode(mobile) + "0");
        click(bind.findViewById(R.id.tvMainBtn));
        UserApp.waitFor("wrong code", () -> "✕ 验证码错误".equals(toast()));
        assertFalse(bind.loadProgressHUD.isShowing());
        code.setText(server.lastSmsCode(mobile));
        click(bind.findViewById(R.id.tvMainBtn));
        UserApp.waitFor("bound", bind::isFinishing);
        assertEquals("✓ 绑定成功", toast());
        // The bound mobile is expected both in the local ClientUser data and in the server's
        // member detail.
        assertEquals(mobile, ClientUser.getInstance().getMobile(bind));
        assertEquals(mobile, me().getString("mobile"));
    }

    @Test
    public void realNameSendsNameIdNumberAndCardPhotos() throws Exception {
        IdetifyNameActivity realName = fromMenu(R.id.tvIdentifyName, IdetifyNameActivity.class);
        upload(realName.findViewById(R.id.llCardUp));
        // Only the first upload's success toast is checked.
        assertEquals("✓ success", toast());
        upload(realName.findViewById(R.id.llCardDown));
        ((EditText) realName.findViewById(R.id.etName)).setText("张三");
        // With the name filled in but no ID number, the submit button stays disabled.
        assertFalse(realName.findViewById(R.id.tvMainBtn).isEnabled());
        ((EditText) realName.findViewById(R.id.etIdNumber)).setText("110101199003070011");
        click(realName.findViewById(R.id.tvMainBtn));
        UserApp.waitFor("submitted", realName::isFinishing);
        JsonObject sent = sent("name");
        assertEquals("张三", sent.get("real_name").getAsString());
        assertEquals("110101199003070011", sent.get("id_number").getAsString());
        assertTrue(sent.get("card_up_path").getAsString().startsWith("/upload/"));
        assertTrue(sent.get("card_down_path").getAsString().startsWith("/upload/"));
        // The two card photos must be stored as separate uploads, not one path used twice.
        assertFalse(sent.get("card_up_path").equals(sent.get("card_down_path")));
        assertEquals("pending", sent.get("status").getAsString());
    }

    @Test
    public void selfieSendsItsPhotoAndVideo() throws Exception {
        IdentifySelfActivity selfie = fromMenu(R.id.tvTakePhoto, IdentifySelfActivity.class);
        upload(selfie.findViewById(R.id.ivUploadPhoto));
        click(selfie.findViewById(R.id.submit));
        // The null check comes first because toast() throws when no toast exists yet. Submitting
        // with only the photo is expected to give the error toast.
        UserApp.waitFor("video missing", () -> ShadowToast.getLatestToast() != null && "✕ 请上传本人照片和视频".equals(toast()));
        upload(selfie.findViewById(R.id.ivUploadVideo));
        click(selfie.findViewById(R.id.submit));
        UserApp.waitFor("submitted", selfie::isFinishing);
        JsonObject sent = sent("self");
        assertTrue(sent.get("photo_path").getAsString().startsWith("/upload/"));
        assertTrue(sent.get("video_path").getAsString().startsWith("/upload/"));
        // The photo and the video must end up under distinct upload paths.
        assertFalse(sent.get("photo_path").equals(sent.get("video_path")));
    }

    @Test
    public void commentDetailShowsItsTitleAndCloses() throws Exception {
        CommentDetailActivity comment = Robolectric.buildActivity(CommentDetailActivity.class).setup().get();
        assertEquals("评论详情", text(comment, R.id.itplus_top_text));
        comment.findViewById(R.id.itplus_return).performClick();
        assertTrue(comment.isFinishing());
    }

    private static JSONObject register(String mobile, long guestId) throws Exception {
        // Requests an SMS code, reads it back from the stub server, and registers with it, passing
        // the given user id.
        api("account/get_mobile_code", "{\"code_type_id\":1,\"mobile\":\"" + mobile + "\"}");
        String code = UserApp.startServer().lastSmsCode(mobile);
        return api("account/register", "{\"mobile\":\"" + mobile + "\",\"mobile_code\":\"" + code + "\",\"password\":\"secret12\",\"user_id\":" + guestId + "}").getJSONObject("data");
    }

    @Test
    public void settingsClearCacheAboutUsAndSwitchAccount() throws Exception {
        meTab();
        // The current guest becomes the first mobile account and is saved locally as the login
        // screens do. The second account exists only on the server, and its id is kept to check
        // the switch.
        ClientUser.getInstance().saveUser(RuntimeEnvironment.getApplication(), register("13800000121", BaseUser.getInstance().getUser_id(RuntimeEnvironment.getApplication())));
        long other = register("13800000122", 0).getLong("user_id");
        ActivityController<SetUpActivity> controller = Robolectric.buildActivity(SetUpActivity.class).setup();
        SetUpActivity setUp = controller.get();
        // The switch-account entry is expected to be visible for a registered user.
        assertEquals(View.VISIBLE, setUp.findViewById(R.id.tvLoginChange).getVisibility());

        setUp.findViewById(R.id.llClearCash).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("确认清空缓存？", ((TextView) confirm.findViewById(R.id.alert_title)).getText().toString());
        // Confirming must close the dialog.
        confirm.findViewById(R.id.alert_sure).performClick();
        assertFalse(confirm.isShowing());

        // Idling before each tap lets ButterKnife's debounce re-arm after the previous click.
        ShadowLooper.idleMainLooper();
        setUp.findViewById(R.id.llAboutUs).performClick();
        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class, next(setUp)).setup().get();
        UserApp.waitFor("about us", () -> "示例科技有限公司".equals(text(about, R.id.tvCompany)));

        ShadowLooper.idleMainLooper();
        setUp.findViewById(R.id.tvLoginChange).performClick();
        Intent login = next(setUp);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // Starting the switch sets the needLogOutYun preference; logging in as the other account
        // should finish settings and clear it again.
        assertTrue(SharedPreferencesHelper.getBoolean(setUp, "needLogOutYun"));
        LoginActivity loginActivity = Robolectric.buildActivity(LoginActivity.class, login).setup().get();
        ((EditText) loginActivity.findViewById(R.id.mobileEditText)).setText("13800000122");
        ((EditText) loginActivity.findViewById(R.id.passwordEditText)).setText("secret12");
        loginActivity.findViewById(R.id.loginButton).performClick();
        UserApp.waitFor("switched account", () -> BaseUser.getInstance().getUser_id(setUp) == other);
        assertTrue(setUp.isFinishing());
        assertFalse(SharedPreferencesHelper.getBoolean(setUp, "needLogOutYun"));
    }
}
