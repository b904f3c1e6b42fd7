/*
 * Shows the logged-in user's profile and starts edits to it. onCreate inflates and injects the
 * layout, then builds the income and emotion choice lists and three presenters. onResume re-reads
 * the cached MemberDetail every time and fills the labels, so edits saved elsewhere appear on
 * return. Taps are dispatched by view id: most rows open ChangeDetailActivity with an update code,
 * income and emotion open an action sheet, and the head image opens the upload popup. Selections,
 * dates and uploads come back through the implemented callbacks and are sent with
 * UpdateMemberUtil. Contact rows are gated on the cached paid flag.
 */
package cn.net.welrono.user.view.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import api.CompleteCallback;

import butterknife.ButterKnife;

import cn.net.welrono.configuration.constant.ClientConstant;
import cn.net.welrono.models.ActionSheetItem;
import cn.net.welrono.models.user.MemberDetail;
import cn.net.welrono.user.R;
import cn.net.welrono.user.base.UserBaseActivity;
import cn.net.welrono.user.common.UpdateMemberUtil;
import cn.net.welrono.user.common.UploadPhotoPresenter;
import cn.net.welrono.user.view.ActionSheetDialog;
import cn.net.welrono.user.view.WatchErrorDialog;

import java.util.ArrayList;

import library.GlideHelper;
import library.SharedPreferencesHelper;

import models.BaseUser;

import presenter.DateTimePickerPresenter;
import presenter.IPresenter;
import presenter.PermissionPresenter;

import timber.log.Timber;

/**
 * The activity itself is passed as the listener to the presenters and dialogs, so each of these
 * interfaces' callbacks arrives here.
 */
public class UserEditActivity extends UserBaseActivity implements UploadPhotoPresenter.OnUpLoadListener, DateTimePickerPresenter.OnDateTimePickListener, WatchErrorDialog.DialogListener, ActionSheetDialog.OnItemSelectListener {
    /**
     * The view fields are package-visible so the injector in this package can assign them.
     */
    TextView itplusTopText;
    ImageView ivHead;
    TextView tvNickName;
    TextView tvId;
    TextView tvAge;
    TextView tvTall;
    TextView tvWeight;
    TextView tvSign;
    TextView tvCity;
    TextView tvJob;
    TextView tvIncome;
    TextView tvEmotion;
    LinearLayout llRoot;
    TextView tvBirthday;
    TextView tvConstellation;
    TextView tvEducation;
    TextView tvQQ;
    TextView tvWechat;
    TextView tvMobile;
    /**
     * Null until onResume finds a cached object, and it stays null if nothing is cached; the
     * contact-row cases check it first.
     */
    private MemberDetail memberDetail;

    /**
     * A new dialog is built on every showActionSheet; this field holds only the latest one.
     */
    private ActionSheetDialog actionSheet;
    /**
     * Created on first use and then reused, with its text set again before every show.
     */
    private WatchErrorDialog watchErrorDialog;
    /**
     * Each label becomes an ActionSheetItem name, and the chosen name itself is the value sent to
     * the server.
     */
    private String[] incomes = {"2000以下","2-5K","5-10K","10-20K","20K以上"};
    /**
     * Each emotion item also gets an id of index plus one, so the third label carries id 3.
     */
    private String[] emotions = {"单身","非单身","保密"};
    private ArrayList<ActionSheetItem> incomeList;
    private ArrayList<ActionSheetItem> emotionList;
    /**
     * A scratch reference reused by both loops; each iteration creates a fresh item, so list
     * entries are never shared.
     */
    private ActionSheetItem actionSheetItem;

    /**
     * The two tags are given to ActionSheetDialog and returned as whichAs in onItemSelected, so
     * they must differ for the two sheets to be told apart.
     */
    private int typeIncome = 1;
    private int typeEmotion = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_me_edit);
        // Injection must follow setContentView so the views exist, and initData must follow
        // injection because it uses the title, tvBirthday and llRoot.
        ButterKnife.inject(this);
        initData();
    }

    private void initData() {
        itplusTopText.setText("资料编辑");

        incomeList = new ArrayList<>();
        emotionList = new ArrayList<>();
        // Income items get only a name; no id is set for them.
        for(int i=0;i<incomes.length;i++){
            actionSheetItem = new ActionSheetItem();
            actionSheetItem.setName(incomes[i]);
            incomeList.add(actionSheetItem);
        }
        for(int j=0;j<emotions.length;j++){
            actionSheetItem = new ActionSheetItem();
            actionSheetItem.setName(emotions[j]);
            //感情状态有一个id值 为1 2 3
            actionSheetItem.setId(j+1);
            emotionList.add(actionSheetItem);
        }

        // These values are passed unchanged to PermissionPresenter.
        int[] permissions = {4, 3};
        // The slot order matters: onViewClicked casts presenters[2] to UploadPhotoPresenter.
        this.presenters = new IPresenter[3];
        this.presenters[0] = new PermissionPresenter(this, permissions, true);
        // The picker is bound to tvBirthday with a year-month-day pattern, and a chosen date comes
        // back through onDateTimeSelected.
        this.presenters[1] = new DateTimePickerPresenter(this, tvBirthday, "yyyy-MM-dd");
        this.presenters[2] = new UploadPhotoPresenter(this, llRoot, this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume refreshes the screen after returning from an edit activity.
        setDataFromLocal();
    }

    private void setDataFromLocal(){
        // Reads the object cached under the member-detail key and casts it to MemberDetail.
        memberDetail = (MemberDetail) SharedPreferencesHelper.getObject(this, ClientConstant.个人详情);
        // With no cached detail the labels keep whatever they already show, and memberDetail stays
        // null.
        if(memberDetail==null)
            return;
        GlideHelper.getInstance().LoadContextCircleBitmap(this, memberDetail.getHead_image_path(), ivHead, R.drawable.default_head_boy, R.drawable.default_head_boy);

        // String concatenation turns the id into text, so it is always set directly without the
        // empty-value placeholder.
        tvId.setText(""+memberDetail.getUser_id());
        setMemberData(tvNickName,memberDetail.getUser_name());
        setMemberData(tvSign,memberDetail.getSignature());
        // Because a unit suffix is appended, age, weight and height are never empty strings, so
        // setMemberData never shows its placeholder for them.
        setMemberData(tvAge,memberDetail.getAge()+"岁");
        setMemberData(tvJob,memberDetail.getProfession());
        setMemberData(tvIncome,memberDetail.getIncome());
        setMemberData(tvCity,memberDetail.getRegion_name());
        setMemberData(tvWeight,memberDetail.getWeight()+"kg");
        setMemberData(tvTall,memberDetail.getHeight()+"cm");
        setMemberData(tvConstellation,memberDetail.getConstellation());
        setMemberData(tvBirthday,memberDetail.getBirthday());
        setMemberData(tvEducation,memberDetail.getEducation());
        setMemberData(tvEmotion, memberDetail.getEmotional_status_name());

        //vip可查看QQ微信手机
        if(judgeIsMember()) {
            setMemberData(tvQQ, memberDetail.getQq());
            setMemberData(tvWechat, memberDetail.getWe_chat());
            setMemberData(tvMobile, memberDetail.getContact());
        }else{
            tvQQ.setText("仅会员可填");
            tvWechat.setText("仅会员可填");
            tvMobile.setText("仅会员可填");
        }
    }

    /**
     * TextUtils.isEmpty treats null and an empty string alike, so both show the unfilled
     * placeholder.
     */
    private void setMemberData(TextView tv,String value){
        if(TextUtils.isEmpty(value)){
            tv.setText("未填写");
        }else{
            tv.setText(value);
        }
    }

    @Override
    public void OnRequestPermissions(int requestCode, int videoOrAudio, int requestCameraOrIDCard) {

    }

    /**
     * Every bound view sends its taps here, and the view id alone chooses the action.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.itplus_return:
                finish();
                break;
            case R.id.llNickName:
                toChangeDetail(ClientConstant.UpdateField.修改昵称);
                break;
            case R.id.llAge:
                toChangeDetail(ClientConstant.UpdateField.修改年龄);
                break;
            case R.id.llTall:
                toChangeDetail(ClientConstant.UpdateField.修改身高);
                break;
            case R.id.llWeight:
                toChangeDetail(ClientConstant.UpdateField.修改体重);
                break;
            case R.id.llSign:
                toChangeDetail(ClientConstant.UpdateField.修改个性签名);
                break;
            case R.id.llCity:
                toChangeDetail(ClientConstant.UpdateField.修改城市);
                break;
            case R.id.llJob:
                toChangeDetail(ClientConstant.UpdateField.修改职业);
                break;
            case R.id.ivHead:
                ((UploadPhotoPresenter) presenters[2]).showPopWidow();
                break;
            case R.id.llIncome:
                // Passes the income tag so onItemSelected knows which list the chosen position
                // indexes.
                showActionSheet(typeIncome, incomeList, "请选择收入");
                break;
            case R.id.llEmotion:
                showActionSheet(typeEmotion, emotionList, "请选择感情状态");
                break;
            case R.id.llConstellation:
                toChangeDetail(ClientConstant.UpdateField.修改星座);
                break;
            case R.id.llEducation:
                toChangeDetail(ClientConstant.UpdateField.修改学历);
                break;
            case R.id.llQQ:
                // Contact fields are member-only: non-members get the charge dialog, and members
                // open the editor. With no member detail cached yet the tap does nothing.
                if(memberDetail==null)
                    break;
                if(!judgeIsMember()){
                    showChargeDialog();
                }else {
                    toChangeDetail(ClientConstant.UpdateField.修改QQ);
                }
                break;
            case R.id.llWeChat:
                if(memberDetail==null)
                    break;
                if(!judgeIsMember()){
                    showChargeDialog();
                }else {
                    toChangeDetail(ClientConstant.UpdateField.修改微信);
                }
                break;
            case R.id.llMobile:
                if(memberDetail==null)
                    break;
                if(!judgeIsMember()){
                    showChargeDialog();
                }else {
                    toChangeDetail(ClientConstant.UpdateField.修改手机号);
                }
                break;
        }
    }

    /**
     * The dialog reports back through this activity's onItemSelected, carrying the type tag
     * unchanged.
     */
    private void showActionSheet(int type,ArrayList<ActionSheetItem> list,String title){
        actionSheet = new ActionSheetDialog(UserEditActivity.this,type,UserEditActivity.this);
        actionSheet.setActionSheetData(list, title);
        actionSheet.show();
    }

    /**
     * Content and button text are set before each show, so a reused dialog always shows the
     * not-member message.
     */
    private void showChargeDialog(){
        if(watchErrorDialog==null){
            watchErrorDialog = new WatchErrorDialog(this,this);
        }
        watchErrorDialog.setContent(getString(R.string.not_vip));
        watchErrorDialog.setBtnText(getString(R.string.no_diamonds_dialog_btn));
        watchErrorDialog.show();
    }

    /**
     * Reads memberDetail without a null check, so callers reach it only after confirming a cached
     * detail exists.
     */
    private boolean judgeIsMember(){
        //false为非会员，true为会员
        if(!memberDetail.isIs_paid()){
            return false;
        }
        return true;
    }

    /**
     * The chosen UpdateField code travels to ChangeDetailActivity under the extra key updateField.
     */
    private void toChangeDetail(int type){
        Intent intent = new Intent(this,ChangeDetailActivity.class);
        intent.putExtra("updateField",type);
        startActivity(intent);
    }

    @Override
    public void onDateTimeSelected(TextView tv, String date) {
        //选择了时间
        Timber.i(date);
        tv.setText(date);
        //调用接口
        UpdateMemberUtil.updateMemberData(this, ClientConstant.UpdateField.修改生日, date, null);
    }

    @Override
    public void onDateTimeCanceled() {
        //取消选择时间
    }

    @Override
    public void onDialogDismiss() {
        //watchErrorDialog界面消失
    }

    @Override
    public void toCharge(int position) {
        //do nothing
    }

    @Override
    public void toCharge() {
        startActivity(new Intent(this,RechargeMemberActivity.class));
    }

    @Override
    public void toMakeMoney() {
        startActivity(new Intent(this,MakeMoneyActivity.class));
    }

    @Override
    public void onUploadFail() {

    }

    @Override
    public void onItemSelected(int pos,int whichAs) {
        if(whichAs==typeIncome){
            tvIncome.setText(incomeList.get(pos).getName());
            UpdateMemberUtil.updateMemberData(this, ClientConstant.UpdateField.修改收入, incomeList.get(pos).getName(), null);
        }else if(whichAs==typeEmotion){
            tvEmotion.setText(emotionList.get(pos).getName());
            //从1开始
            UpdateMemberUtil.updateMemberData(this, ClientConstant.UpdateField.修改感情状况, emotionList.get(pos).getName(),
                    ""+emotionList.get(pos).getId(), null);
        }
    }

    @Override
    public void onUploadSuccess(final String path, final ProgressDialog progressDialog) {
        UpdateMemberUtil.updateMemberData(this, ClientConstant.UpdateField.修改头像, path, new CompleteCallback() {
            @Override
            public void onComplete() {
                GlideHelper.getInstance().LoadContextCircleBitmap(UserEditActivity.this, path, ivHead, R.drawable.default_head_boy, R.drawable.default_head_boy);
                progressDialog.dismiss();
                //更新全局上传的图片
                BaseUser.getInstance().setHead_image_path(path, UserEditActivity.this);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(actionSheet!=null){
            actionSheet = null;
        }
    }
}
