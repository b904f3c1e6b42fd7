/*
 * Starts an outgoing audio call to an actor. callActor checks camera permissions, then asks
 * LiveStreamLogic to create a live stream for that invitee, and on success passes the returned
 * CreateLiveStream to AVChatKit.outgoingCall. A low balance or a missing membership opens a
 * WatchErrorDialog through showDialog. That dialog's buttons open recharge or earning screens and
 * report back to the hosting activity when it implements OnButtonClickListener. The lifecycle
 * methods are empty, and the presenter keeps only the activity and the call title.
 */
package cn.net.welrono.user.common;

import activity.BaseActivity;

import android.content.Intent;

import api.GenericCallback;
import api.ToastCallback;

import cn.net.welrono.businesslogic.LiveStreamLogic;
import cn.net.welrono.configuration.constant.ClientConstant;
import cn.net.welrono.models.CreateLiveStream;
import cn.net.welrono.user.R;
import cn.net.welrono.user.avchat.AVChatKit;
import cn.net.welrono.user.view.WatchErrorDialog;
import cn.net.welrono.user.view.activity.MakeMoneyActivity;
import cn.net.welrono.user.view.activity.MyVideoChatActivity;
import cn.net.welrono.user.view.activity.RechargeMemberActivity;
import cn.net.welrono.user.view.activity.RechargeZuanActivity;

import com.netease.nimlib.sdk.avchat.constant.AVChatType;

import constant.Constant;

import java.util.HashMap;

import library.PermissionsHelper;
import library.ToastHelper;

import presenter.IPresenter;

public class CreateLiveStreamPresenter implements IPresenter{

    private BaseActivity baseActivity;
    /**
     * Passed unchanged to AVChatKit.outgoingCall, and stays empty unless setCallTitle is called
     * before callActor.
     */
    private String callTitle = "";

    public CreateLiveStreamPresenter(BaseActivity baseActivity) {
        this.baseActivity = baseActivity;
        onCreate();
    }

    public void setCallTitle(String callTitle) {
        this.callTitle = callTitle;
    }

    @Override
    public void onCreate() {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onDestroy() {

    }

    /**
     * 创建直播并呼叫主播，id 为 365 的主播不呼叫
     * @param actorId
     */

    public void callActor(final long actorId){

        // A call to this one id ends here, with no toast and no request.
        if (ClientConstant.Service.客服ID == actorId) {
            return;
        }

        // The camera permission set is required even though the call is started as audio. Without
        // it, no request is made and the user is sent to the system settings after the warning
        // toast.
        if (!PermissionsHelper.hasPermissions(baseActivity, Constant.Permission.CameraPERMISSIONS)) {
            ToastHelper.warning(baseActivity, "请打开相关权限", new ToastCallback(){

                @Override
                public void onComplete() {
                    PermissionsHelper.gotoSetting(baseActivity);
                }
            });
            return;
        }

        // Request body: the actor id is sent as a string and the inviter type as the integer 1.
        HashMap map = new HashMap();
        map.put("invitee_id",""+actorId);
        map.put("inviter_type_id", 1);
        baseActivity.loadProgressHUD.setLabel("请稍后...").show();
        LiveStreamLogic.live_stream_create(baseActivity, map, CreateLiveStream.class, new GenericCallback<CreateLiveStream>() {
            @Override
            public void onSuccess(CreateLiveStream object) {
                // Passes the server's stream data, the actor id and the audio call type value,
                // marked as started from inside the app.
                AVChatKit.outgoingCall(baseActivity, object,actorId,AVChatType.AUDIO.getValue(), MyVideoChatActivity.FROM_INTERNAL, callTitle);
            }

            @Override
            public void onFail(int errno, String errmsg) {

                // Two error codes map to dialogs, and any other code shows the server message as a
                // failure toast.
                if (errno == ClientConstant.CodeType.账户不足) {
                    showDialog(ClientConstant.DialogType.noDiamonds);
                } else if (errno == ClientConstant.CodeType.不是会员){
                    showDialog(ClientConstant.DialogType.notMember);
                }else {
                    ToastHelper.failed(baseActivity, errmsg);
                }

            }

        });

    }

    /**
     * Optional callbacks for the hosting activity. showDialog checks at runtime whether the
     * activity implements this interface and skips the callbacks when it does not.
     */
    public interface OnButtonClickListener {
        void onClickToCharge();

        void onClickToCharge(int dialogId);

        void onClickMakeMoney();

        void onDialogDismiss();
    }

    public void showDialog(int dialogType){

        WatchErrorDialog dialog = new WatchErrorDialog(baseActivity, new WatchErrorDialog.DialogListener(){

            @Override
            public void toCharge() {

                // The type check keeps the cast below from throwing ClassCastException for
                // activities that do not implement the listener.
                if (OnButtonClickListener.class.isAssignableFrom(baseActivity.getClass())) {
                    OnButtonClickListener onButtonClickListener = (OnButtonClickListener) baseActivity;
                    onButtonClickListener.onClickToCharge();
                }

            }

            @Override
            public void toCharge(int dialogId) {

                // The dialog id selects which recharge screen opens. The activity is still
                // notified afterwards, even for an id that matches neither type.
                if (dialogId == ClientConstant.DialogType.notMember) {
                    Intent intent = new Intent(baseActivity, RechargeMemberActivity.class);
                    baseActivity.startActivity(intent);
                } else if (dialogId == ClientConstant.DialogType.noDiamonds){
                    Intent intent = new Intent(baseActivity, RechargeZuanActivity.class);
                    baseActivity.startActivity(intent);
                }

                if (OnButtonClickListener.class.isAssignableFrom(baseActivity.getClass())) {
                    OnButtonClickListener onButtonClickListener = (OnButtonClickListener) baseActivity;
                    onButtonClickListener.onClickToCharge(dialogId);
                }

            }

            @Override
            public void onDialogDismiss() {

                if (OnButtonClickListener.class.isAssignableFrom(baseActivity.getClass())) {
                    OnButtonClickListener onButtonClickListener = (OnButtonClickListener) baseActivity;
                    onButtonClickListener.onDialogDismiss();
                }

            }

            @Override
            public void toMakeMoney() {

                Intent intent = new Intent(baseActivity, MakeMoneyActivity.class);
                baseActivity.startActivity(intent);

                if (OnButtonClickListener.class.isAssignableFrom(baseActivity.getClass())) {
                    OnButtonClickListener onButtonClickListener = (OnButtonClickListener) baseActivity;
                    onButtonClickListener.onClickMakeMoney();
                }

            }
        }, dialogType);

        // Only noDiamonds gets the diamond texts, and every other type, including notMember, gets
        // the membership texts.
        if (dialogType == ClientConstant.DialogType.noDiamonds) {
            dialog.setContent(baseActivity.getString(R.string.no_diamonds_dialog));
            dialog.setBtnText(baseActivity.getString(R.string.no_diamonds_dialog_btn));
        } else {
            dialog.setContent(baseActivity.getString(R.string.not_member_dialog));
            dialog.setBtnText(baseActivity.getString(R.string.not_member_dialog_btn));
        }

        // Skips showing the dialog when the activity is finishing, so it is not attached to a
        // window that is going away.
        if (!baseActivity.isFinishing()) {
            dialog.show();
        }
    }

}
