/*
 * Shows the charm ranking: a list of ten fixed entries fed through WeekAdapter, plus a header that
 * repeats the first entry's name, value and avatar. initView builds the adapter over arrayList,
 * fills that list, and then attaches the adapter to the ListView. The entries are built in code
 * rather than loaded, and the values are preformatted strings, so they show exactly as written.
 */
package cn.net.welrono.user.view.fragment.home.week;

import android.os.Bundle;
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
 * 魅力值
 */
public class CharmValueFragment extends BaseLazyFragment {

    /**
     * Backing list handed to WeekAdapter. Entries are appended after the adapter is built, and
     * notifyDataSetChanged tells the adapter to read it again.
     */
    private List<MemberActorList.ListBean> arrayList = new ArrayList<>();
    private WeekAdapter weekAdapter;

    /**
     * The generated injector assigns these fields, so they stay package-visible and are null after
     * onDestroyView.
     */
    ListView listview;
    TextView tvName; // 名字
    TextView tvValue; // 魅力值
    ImageView ivHead; // 头像

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_charm_layout;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // The adapter must exist before addLocalData runs, because that method calls
        // weekAdapter.notifyDataSetChanged and would throw on a null adapter.
        weekAdapter = new WeekAdapter(getActivity(), arrayList);
        addLocalData();
        listview.setAdapter(weekAdapter);
        listview.setFocusable(false);
    }

    /**
     * 测试数据
     */
    private void addLocalData() {
        // Each entry has a name, a display value, an avatar path and a point from 1 to 10 in list
        // order. Values fall as the point rises: point 1 has 955,480 and point 10 has 564,350.
        MemberActorList.ListBean bean = new MemberActorList.ListBean();
        bean.setActor_name("演示主播一");
        bean.setValue("955,480");
        bean.setHead_image_path("/liveplay/image/201903/16/1bb3cd6e-33de-4380-ac6a-a9a594c7a09b.jpg");
        bean.setPoint(1);
        arrayList.add(bean);

        MemberActorList.ListBean beanTwo = new MemberActorList.ListBean();
        beanTwo.setActor_name("演示主播二");
        beanTwo.setValue("883,940");
        beanTwo.setHead_image_path("/liveplay/image/201903/08/dccf4af9-4843-491b-9f42-7bbf87aff3b7.JPG");
        beanTwo.setPoint(2);
        arrayList.add(beanTwo);

        MemberActorList.ListBean beanThree = new MemberActorList.ListBean();
        beanThree.setActor_name("演示主播三");
        beanThree.setValue("851,120");
        beanThree.setHead_image_path("/liveplay/image/201903/05/06e393fd-85e0-485f-9731-090857b30433.png");
        beanThree.setPoint(3);
        arrayList.add(beanThree);

        MemberActorList.ListBean beanFour = new MemberActorList.ListBean();
        beanFour.setActor_name("演示主播四");
        beanFour.setValue("753,550");
        beanFour.setHead_image_path("/liveplay/image/201903/13/34054907-7abc-482e-ac03-3fa75b8fe59b.jpg");
        beanFour.setPoint(4);
        arrayList.add(beanFour);

        MemberActorList.ListBean beanFive = new MemberActorList.ListBean();
        beanFive.setActor_name("演示主播五");
        beanFive.setValue("725,680");
        beanFive.setHead_image_path("/liveplay/image/201901/28/3bd1a7cd-60af-421f-b516-076535880afc.jpg");
        beanFive.setPoint(5);
        arrayList.add(beanFive);

        MemberActorList.ListBean beanSix = new MemberActorList.ListBean();
        beanSix.setActor_name("演示主播六");
        beanSix.setValue("688,890");
        beanSix.setHead_image_path("/liveplay/image/201903/16/a16bcafd-ecd7-4f23-9d75-17883acf1970.jpg");
        beanSix.setPoint(6);
        arrayList.add(beanSix);

        MemberActorList.ListBean beanSeven = new MemberActorList.ListBean();
        beanSeven.setActor_name("演示主播七");
        beanSeven.setValue("665,560");
        beanSeven.setHead_image_path("/liveplay/image/201903/18/f260f079-0eab-4136-b2ea-bf3484f800a2.jpg");
        beanSeven.setPoint(7);
        arrayList.add(beanSeven);

        MemberActorList.ListBean beanEight = new MemberActorList.ListBean();
        beanEight.setActor_name("演示主播八");
        beanEight.setValue("611,850");
        beanEight.setHead_image_path("/liveplay/image/201903/16/6e402fd4-a9df-4329-8b07-90e3f74a8f39.jpg");
        beanEight.setPoint(8);
        arrayList.add(beanEight);

        MemberActorList.ListBean beanNine = new MemberActorList.ListBean();
        beanNine.setActor_name("演示主播九");
        beanNine.setValue("584,450");
        beanNine.setHead_image_path("/liveplay/image/201903/08/649be1a6-bb8b-444f-ab4b-a627ee68ff44.jpg");
        beanNine.setPoint(9);
        arrayList.add(beanNine);

        MemberActorList.ListBean beanTen = new MemberActorList.ListBean();
        beanTen.setActor_name("演示主播十");
        beanTen.setValue("564,350");
        beanTen.setHead_image_path("/liveplay/image/201903/14/45b0a5ad-0311-44ad-b460-452fb8b97f05.jpg");
        beanTen.setPoint(10);
        arrayList.add(beanTen);

        // The adapter was created before these entries were added, so this refresh makes it pick
        // up all ten.
        weekAdapter.notifyDataSetChanged();

        // The header repeats entry one, using the same avatar path as bean. It loads into ivHead
        // and passes default_head_girl for both drawable arguments.
        GlideHelper.getInstance().LoadSupportv4FragmentCircleBitmap(this,
                "/liveplay/image/201903/16/1bb3cd6e-33de-4380-ac6a-a9a594c7a09b.jpg",
                ivHead,
                R.drawable.default_head_girl,
                R.drawable.default_head_girl);
        // These strings repeat bean's name and value, so changing the first entry means changing
        // them here as well.
        tvName.setText("演示主播一");
        tvValue.setText("955,480");
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the four bound views through the injector's reset once the view is gone.
        ButterKnife.reset(this);
    }
}
