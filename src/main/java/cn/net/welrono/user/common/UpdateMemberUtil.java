/*
 * Edits one profile field at a time. loadField fills a title, a hint, the current value and an
 * input type from the cached member detail. updateMemberData checks the new value, maps the field
 * code to a server parameter and sends it through MemberLogic; after the success toast, it writes
 * the value back into the cached detail. Both methods use the MemberDetail object stored in
 * SharedPreferences under the same key, and the local copy changes only on this success path. The
 * emotional-status field also needs an id, which the four-argument overload passes as an empty
 * string.
 */
package cn.net.welrono.user.common;

import activity.BaseActivity;

import android.text.InputType;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import api.BaseResponseCallback;
import api.CompleteCallback;
import api.ToastCallback;

import cn.net.welrono.businesslogic.MemberLogic;
import cn.net.welrono.configuration.constant.ClientConstant;
import cn.net.welrono.models.user.MemberDetail;

import java.util.HashMap;

import library.SharedPreferencesHelper;
import library.ToastHelper;

import models.BaseResponse;

/**
 * 文件描述：修改用户信息的功能
 */
public class UpdateMemberUtil {
    /**
     * 向服务器提交修改的用户信息
     *
     * @param baseActivity
     */
    public static void updateMemberData(final BaseActivity baseActivity
            , final int updateField
            , final String value
            , final CompleteCallback completeCallback) {
        // Delegates with an empty emotionId, so sending a real emotional-status id requires the
        // five-argument form.
        updateMemberData(baseActivity, updateField, value, "", completeCallback);
    }

    /**
     * @param baseActivity
     * @param updateField
     * @param value
     * @param emotionId        如果是情感状态，选择的id
     * @param completeCallback
     */
    public static void updateMemberData(final BaseActivity baseActivity
            , final int updateField
            , final String value
            , String emotionId
            , final CompleteCallback completeCallback) {
        // An empty or null value stops here with a warning toast; no request is made and
        // completeCallback is not called.
        if (TextUtils.isEmpty(value)) {
            ToastHelper.warning(baseActivity, "请填写内容");
        } else {
            HashMap<String, Object> params = new HashMap<>();
            // Each field code maps to exactly one server key, except emotional status, which sends
            // both the id and the display name. An unmatched code leaves params empty and the
            // request is still sent.
            switch (updateField) {
                case ClientConstant.UpdateField.修改头像:
                    params.put("head_image_path", value);
                    break;
                case ClientConstant.UpdateField.修改昵称:
                    params.put("user_name", value);
                    break;
                case ClientConstant.UpdateField.修改年龄:
                    params.put("age", value);
                    break;
                case ClientConstant.UpdateField.修改身高:
                    params.put("height", value);
                    break;
                case ClientConstant.UpdateField.修改体重:
                    params.put("weight", value);
                    break;
                case ClientConstant.UpdateField.修改个性签名:
                    params.put("signature", value);
                    break;
                case ClientConstant.UpdateField.修改职业:
                    params.put("profession", value);
                    break;
                case ClientConstant.UpdateField.修改城市:
                    params.put("region_name", value);
                    break;
                case ClientConstant.UpdateField.修改收入:
                    params.put("income", value);
                    break;
                case ClientConstant.UpdateField.修改生日:
                    params.put("birthday", value);
                    break;
                case ClientConstant.UpdateField.修改星座:
                    params.put("constellation", value);
                    break;
                case ClientConstant.UpdateField.修改学历:
                    params.put("education", value);
                    break;
                case ClientConstant.UpdateField.修改QQ:
                    params.put("qq", value);
                    break;
                case ClientConstant.UpdateField.修改微信:
                    params.put("we_chat", value);
                    break;
                case ClientConstant.UpdateField.修改手机号:
                    params.put("contact", value);
                    break;
                case ClientConstant.UpdateField.修改感情状况:
                    params.put("emotional_status_id", emotionId);
                    params.put("emotional_status_name", value);
                    break;
            }
            // The progress HUD is shown for every field except the avatar; this method itself
            // never hides it.
            if (updateField != ClientConstant.UpdateField.修改头像) {
                baseActivity.loadProgressHUD.setLabel("更新中，请稍后").show();
            }

            MemberLogic.api_member_update(baseActivity, params, new BaseResponseCallback() {
                @Override
                public void onSuccess(BaseResponse baseResponse) {
                    // If the activity is finishing or destroyed, the success is dropped silently:
                    // no toast, no cache update and no callback.
                    if (!baseActivity.isFinishing() && !baseActivity.isDestroyed()) {
                        ToastHelper.success(baseActivity, "修改成功", new ToastCallback() {
                            @Override
                            public void onComplete() {
                                // The cache update waits until the toast completes. The stored
                                // MemberDetail is read fresh, one setter is applied, and the
                                // object is saved back under the same key.
                                MemberDetail memberDetail = (MemberDetail) SharedPreferencesHelper.getObject(baseActivity, ClientConstant.个人详情);
                                // This switch mirrors the one that builds params, so a new field
                                // has to be added to both for the server and the cache to agree.
                                switch (updateField) {
                                    case ClientConstant.UpdateField.修改头像:
                                        memberDetail.setHead_image_path(value);
                                        break;
                                    case ClientConstant.UpdateField.修改昵称:
                                        memberDetail.setUser_name(value);
                                        break;
                                    case ClientConstant.UpdateField.修改年龄:
                                        memberDetail.setAge(value);
                                        break;
                                    case ClientConstant.UpdateField.修改身高:
                                        memberDetail.setHeight(value);
                                        break;
                                    case ClientConstant.UpdateField.修改体重:
                                        memberDetail.setWeight(value);
                                        break;
                                    case ClientConstant.UpdateField.修改个性签名:
                                        memberDetail.setSignature(value);
                                        break;
                                    case ClientConstant.UpdateField.修改职业:
                                        memberDetail.setProfession(value);
                                        break;
                                    case ClientConstant.UpdateField.修改城市:
                                        memberDetail.setRegion_name(value);
                                        break;
                                    case ClientConstant.UpdateField.修改收入:
                                        memberDetail.setIncome(value);
                                        break;
                                    case ClientConstant.UpdateField.修改生日:
                                        memberDetail.setBirthday(value);
                                        break;
                                    case ClientConstant.UpdateField.修改星座:
                                        memberDetail.setConstellation(value);
                                        break;
                                    case ClientConstant.UpdateField.修改学历:
                                        memberDetail.setEducation(value);
                                        break;
                                    case ClientConstant.UpdateField.修改QQ:
                                        memberDetail.setQq(value);
                                        break;
                                    case ClientConstant.UpdateField.修改微信:
                                        memberDetail.setWe_chat(value);
                                        break;
                                    case ClientConstant.UpdateField.修改手机号:
                                        memberDetail.setContact(value);
                                        break;
                                    case ClientConstant.UpdateField.修改感情状况:
                                        memberDetail.setEmotional_status_id(emotionId);
                                        memberDetail.setEmotional_status_name(value);
                                        break;
                                }
                                SharedPreferencesHelper.setObject(baseActivity, memberDetail, ClientConstant.个人详情);

                                // completeCallback runs only after the server accepted the change
                                // and the cache has been rewritten.
                                if (completeCallback != null) {
                                    completeCallback.onComplete();
                                }
                            }
                        });
                    }
                }

                @Override
                public void onFail(BaseResponse baseResponse) {
                    // On failure the server message is shown, and neither the cache nor
                    // completeCallback is touched.
                    ToastHelper.warning(baseActivity, baseResponse.getMessage());
                }
            });
        }
    }

    /**
     * 修改字段信息，从本地保存的个人详情中读取数据展示
     *
     * @param updateField
     * @param titleTv
     * @param contentEt
     */
    public static void loadField(final BaseActivity baseActivity, final int updateField, final TextView titleTv, final EditText contentEt) {
        // Reads the same cached MemberDetail that updateMemberData rewrites, so a field reopened
        // after a successful save shows the new value.
        MemberDetail memberInfo = (MemberDetail) SharedPreferencesHelper.getObject(baseActivity, ClientConstant.个人详情);
        // Avatar and emotional status have no case here, so for those codes the views keep
        // whatever they already showed.
        switch (updateField) {
            case ClientConstant.UpdateField.修改昵称:
                titleTv.setText("修改昵称");
                contentEt.setHint("请输入昵称");
                contentEt.setText(memberInfo.getUser_name());
                break;
            case ClientConstant.UpdateField.修改年龄:
                titleTv.setText("修改年龄");
                contentEt.setHint("请输入年龄");
                contentEt.setText(memberInfo.getAge());
                // Age accepts digits only, while height and weight below also accept a decimal
                // point, e.g. 172.5. The other fields keep the EditText's existing input type.
                contentEt.setInputType(InputType.TYPE_CLASS_NUMBER);
                break;
            case ClientConstant.UpdateField.修改身高:
                titleTv.setText("修改身高");
                contentEt.setHint("请输入身高");
                contentEt.setText(memberInfo.getHeight());
                contentEt.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                break;
            case ClientConstant.UpdateField.修改体重:
                titleTv.setText("修改体重");
                contentEt.setHint("请输入体重");
                contentEt.setText(memberInfo.getWeight());
                contentEt.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                break;
            case ClientConstant.UpdateField.修改个性签名:
                titleTv.setText("修改个性签名");
                contentEt.setHint("请输入个性签名");
                contentEt.setText(memberInfo.getSignature());
                break;
            case ClientConstant.UpdateField.修改职业:
                titleTv.setText("修改职业");
                contentEt.setHint("请输入职业");
                contentEt.setText(memberInfo.getProfession());
                break;
            case ClientConstant.UpdateField.修改城市:
                titleTv.setText("修改城市");
                contentEt.setHint("请输入城市");
                contentEt.setText(memberInfo.getRegion_name());
                break;
            case ClientConstant.UpdateField.修改收入:
                titleTv.setText("修改收入");
                contentEt.setHint("请输入收入");
                contentEt.setText(memberInfo.getIncome());
                break;
            case ClientConstant.UpdateField.修改生日:
                titleTv.setText("修改生日");
                contentEt.setHint("请输入生日");
                contentEt.setText(memberInfo.getBirthday());
                break;
            case ClientConstant.UpdateField.修改星座:
                titleTv.setText("修改星座");
                contentEt.setHint("请输入星座");
                contentEt.setText(memberInfo.getConstellation());
                break;
            case ClientConstant.UpdateField.修改学历:
                titleTv.setText("修改学历");
                contentEt.setHint("请输入学历");
                contentEt.setText(memberInfo.getEducation());
                break;
            case ClientConstant.UpdateField.修改QQ:
                titleTv.setText("修改QQ");
                contentEt.setHint("请输入QQ");
                contentEt.setText(memberInfo.getQq());
                break;
            case ClientConstant.UpdateField.修改微信:
                titleTv.setText("修改微信");
                contentEt.setHint("请输入微信");
                contentEt.setText(memberInfo.getWe_chat());
                break;
            case ClientConstant.UpdateField.修改手机号:
                titleTv.setText("修改手机号");
                contentEt.setHint("请输入手机号");
                contentEt.setText(memberInfo.getContact());
                break;
        }
    }
}
