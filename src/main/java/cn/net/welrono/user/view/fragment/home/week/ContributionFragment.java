/*
 * Shows the contribution ranking in two parts: places one to three in dedicated header views, and
 * places four to ten in a ListView fed through WeekAdapter. initView builds the adapter over
 * arrayList, then addLocalData fills the list and calls setData for the header, and only after
 * that is the adapter attached. All names, values and avatar paths are fixed in code.
 */
package cn.net.welrono.user.view.fragment.home.week;

import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.net.welrono.models.user.MemberActorList;
import cn.net.welrono.user.R;
import cn.net.welrono.user.adapter.WeekAdapter;

import java.util.ArrayList;
import java.util.List;

import library.GlideHelper;

import mvp.BaseLazyFragment;

/**
 * 贡献
 */
public class ContributionFragment extends BaseLazyFragment {

    /**
     * Holds only places 4 to 10; the top three never enter this list and appear only through
     * setData.
     */
    private List<MemberActorList.ListBean> arrayList = new ArrayList<>();
    private WeekAdapter weekAdapter;

    /**
     * The generated injector assigns these fields, so they are package-visible, and all of them
     * are null after onDestroyView.
     */
    ListView listview;
    ImageView ivFirstHead; // 第一头像
    TextView tvFirstName; // 第一昵称
    TextView tvFirstValue; // 第一贡献值
    ImageView ivSecondHead; // 第二头像
    TextView tvSecondName; // 第二昵称
    TextView tvSecondValue; // 第二贡献值
    ImageView ivThirdHead; // 第三头像
    TextView tvThirdName; // 第三昵称
    TextView tvThirdValue; // 第三贡献值

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_contribution_layout;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        // Must come before addLocalData, which calls notifyDataSetChanged on this adapter.
        weekAdapter = new WeekAdapter(getActivity(), arrayList);
        addLocalData();
        listview.setAdapter(weekAdapter);
        listview.setFocusable(false);
    }

    /**
     * 测试数据
     */
    public void addLocalData() {
        // Points run from 4 to 10 in list order, continuing after the three header places; the
        // first list entry is point 4 with 753,550.
        MemberActorList.ListBean bean = new MemberActorList.ListBean();
        bean.setActor_name("演示用户四");
        bean.setValue("753,550");
        bean.setHead_image_path("/liveplay/image/201901/08/8dbb5b04-94be-4a52-9663-59f592b3a3b5.jpg");
        bean.setPoint(4);
        arrayList.add(bean);

        MemberActorList.ListBean beanTwo = new MemberActorList.ListBean();
        beanTwo.setActor_name("演示用户五");
        beanTwo.setValue("725,680");
        beanTwo.setHead_image_path("/liveplay/image/201901/08/b2c1ee38-160c-4756-b6d2-158f6ddd9c4d.jpg");
        beanTwo.setPoint(5);
        arrayList.add(beanTwo);

        MemberActorList.ListBean beanThree = new MemberActorList.ListBean();
        beanThree.setActor_name("演示用户六");
        beanThree.setValue("688,890");
        beanThree.setHead_image_path("/liveplay/image/201901/08/d0deecd4-a00e-4d57-b5bc-a3af7ed7d2ae.jpg");
        beanThree.setPoint(6);
        arrayList.add(beanThree);

        MemberActorList.ListBean beanFour = new MemberActorList.ListBean();
        beanFour.setActor_name("演示用户七");
        beanFour.setValue("665,560");
        beanFour.setHead_image_path("/liveplay/image/201901/08/37ed4e83-cb20-434a-8a5d-c31a9ada53f0.jpg");
        beanFour.setPoint(7);
        arrayList.add(beanFour);

        MemberActorList.ListBean beanFive = new MemberActorList.ListBean();
        beanFive.setActor_name("演示用户八");
        beanFive.setValue("611,850");
        beanFive.setHead_image_path("/liveplay/image/201901/08/8cea4215-4fb8-458f-9dcd-8b9b1b10547c.jpg");
        beanFive.setPoint(8);
        arrayList.add(beanFive);

        MemberActorList.ListBean beanSix = new MemberActorList.ListBean();
        beanSix.setActor_name("演示用户九");
        beanSix.setValue("584,450");
        beanSix.setHead_image_path("/liveplay/image/201901/08/c6017b05-9d4b-4057-ba0f-303e06256cb1.jpg");
        beanSix.setPoint(9);
        arrayList.add(beanSix);

        MemberActorList.ListBean beanSeven = new MemberActorList.ListBean();
        beanSeven.setActor_name("演示用户十");
        beanSeven.setValue("564,350");
        beanSeven.setHead_image_path("/liveplay/image/201901/08/8c764d2c-96b6-4a90-a304-255b5e3f2b51.jpg");
        beanSeven.setPoint(10);
        arrayList.add(beanSeven);

        weekAdapter.notifyDataSetChanged();

        // The header is filled last and writes to the bound header views, so this method needs the
        // views already bound.
        setData();
    }

    private void setData() {
        // The rank prefix and the value label are built into the strings here. List entries
        // differ: their rank comes from setPoint and their value carries no label.
        tvFirstName.setText("1.演示用户一");
        tvFirstValue.setText("贡献值955,480");
        // Each place loads its avatar into its own ImageView and passes default_head_boy for both
        // drawable arguments.
        GlideHelper.getInstance().LoadSupportv4FragmentCircleBitmap(this,
                "/liveplay/image/201901/08/f5527bca-c309-4b1f-bf67-48fd057bc7ee.jpg",
                ivFirstHead,
                R.drawable.default_head_boy,
                R.drawable.default_head_boy);

        tvSecondName.setText("2.演示用户二");
        tvSecondValue.setText("贡献值883,940");
        GlideHelper.getInstance().LoadSupportv4FragmentCircleBitmap(this,
                "/liveplay/image/201901/08/0f93baec-8fbe-4acf-b7c1-e4847d475cf4.jpg",
                ivSecondHead,
                R.drawable.default_head_boy,
                R.drawable.default_head_boy);

        tvThirdName.setText("3.演示用户三");
        tvThirdValue.setText("贡献值851,120");
        GlideHelper.getInstance().LoadSupportv4FragmentCircleBitmap(this,
                "/liveplay/image/201901/08/6ed55474-2fbc-4185-b86f-c42aaf537e70.jpg",
                ivThirdHead,
                R.drawable.default_head_boy,
                R.drawable.default_head_boy);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the ten bound views through the injector's reset.
        ButterKnife.reset(this);
    }
}
