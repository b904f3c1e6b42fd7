/*
 * Shows a full-screen gift picker over the live view. The bottom bar is hidden while it is open
 * and made visible again on each way it closes. setCreateLiveStream must be called before
 * initView, which reads the gift list and the member's diamonds from that object. currentGiftCount
 * changes through taps and through press-and-hold threads. Each thread steps the count every 300
 * ms and posts message 1 to the handler, which writes the count to the counter text on the main
 * thread. Both the send button and a grid selection report the gift id and count to the
 * OnSelectListener.
 */
package cn.net.welrono.user.view;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.net.welrono.models.CreateLiveStream;
import cn.net.welrono.user.R;
import cn.net.welrono.user.adapter.ChatGiftAdapter;
import cn.net.welrono.user.view.activity.RechargeZuanActivity;

/**
 * 赠送礼物弹窗
 */
public class SendGiftsPopview extends PopupWindow implements View.OnClickListener, ChatGiftAdapter.onSelectListener {

    private Activity activity;
    private View parentLayout;
    private GridView gridview;
    private ChatGiftAdapter chatGiftAdapter;
    private CreateLiveStream createLiveStream;
    public TextView tvSend, tvAdd, tvReduce, tvCurrentCount, tvTotalZuan, tvCharge;
    /**
     * Starts at 1. Taps and holds keep it within 0 to 999.
     */
    private int currentGiftCount = 1;
    /**
     * Holds 0 until a grid item is selected, so a send before any selection reports gift id 0.
     */
    private int giftId;
    /**
     * Set on ACTION_DOWN and cleared on ACTION_UP or ACTION_CANCEL of either step button. It is
     * volatile so a stepping thread sees the change at its next loop check.
     */
    private volatile boolean onLongClicked = false;
    // Only the thread of the latest press keeps stepping; an older one still sleeping stops.
    private volatile Thread longClickThread;
    private Handler handler;
    private OnSelectListener onSelectListener;
    private LinearLayout llBottomLayout;


    /**
     * parentLayout anchors the popup, and llBottomLayout is hidden while the popup is shown.
     */
    public SendGiftsPopview(Activity activity, View parentLayout, LinearLayout llBottomLayout, OnSelectListener onSelectListener) {
        super(activity);
        this.activity = activity;
        this.parentLayout = parentLayout;
        this.onSelectListener = onSelectListener;
        this.llBottomLayout = llBottomLayout;
    }

    public void setCreateLiveStream(CreateLiveStream createLiveStream) {
        this.createLiveStream = createLiveStream;
    }

    /**
     * Requires createLiveStream to be set first, or the gift-list read below throws. The popup is
     * also shown at once from here.
     */
    public void initView() {
        final View view = View.inflate(activity, R.layout.chat_git_layout, null);
        gridview = view.findViewById(R.id.gridview);
        tvSend = view.findViewById(R.id.tvSend);
        tvAdd = view.findViewById(R.id.tvAdd);
        tvReduce = view.findViewById(R.id.tvReduce);
        tvCurrentCount = view.findViewById(R.id.tvCurrentCount);
        tvTotalZuan = view.findViewById(R.id.tvTotalZuan);
        tvCharge = view.findViewById(R.id.tvCharge);
        tvSend.setOnClickListener(this);
        tvReduce.setOnClickListener(this);
        tvAdd.setOnClickListener(this);
        tvCharge.setOnClickListener(this);
        chatGiftAdapter = new ChatGiftAdapter(activity, createLiveStream.getGift_list(), this);
        chatGiftAdapter.setSelectedList(createLiveStream.getGift_list().size());
        gridview.setAdapter(chatGiftAdapter);

        tvTotalZuan.setText(createLiveStream.getMember_info().getDiamonds() + "");

        llBottomLayout.setVisibility(View.GONE);
        setContentView(view);
        setFocusable(true);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // Translucent black. Because width and height are MATCH_PARENT, it dims the whole screen
        // around the panel.
        setBackgroundDrawable(new ColorDrawable(0x66000000));
        setOutsideTouchable(true);
        // The back key dismisses the focusable popup by itself, so the bar is restored here too.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                llBottomLayout.setVisibility(View.VISIBLE);
            }
        });
        showAtLocation(parentLayout, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);


        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The panel's top edge inside the full-screen content view. Touches with a smaller
                // y fall on the dimmed area above it.
                int panelTop = view.findViewById(R.id.llParentLayout).getTop();
                int y = (int) event.getY();
                // The popup closes only when the finger is released above the panel, so a press
                // there that slides onto the panel still closes it.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < panelTop) {
                        llBottomLayout.setVisibility(View.VISIBLE);
                        dismiss();
                    }
                }
                // Consumes every touch on the root view, so touches that no child takes do not
                // reach the window underneath.
                return true;
            }
        });

        tvAdd.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Each press starts a new thread and makes it current through longClickThread. A
                // quick tap still steps once, because the thread increments before its first
                // sleep.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    onLongClicked = true;
                    Thread addThread = new Thread() {
                        @Override
                        public void run() {
                            super.run();
                            while (onLongClicked && longClickThread == this) {
                                // Caps the count at 999. From 998 it steps to 999, and the next
                                // loop returns.
                                if (currentGiftCount + 1 > 999) {
                                    return;
                                }
                                currentGiftCount++;
                                // The worker thread cannot touch views, so the new count is shown
                                // through the handler.
                                handler.sendEmptyMessage(1);
                                try {
                                    Thread.sleep(300);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    };
                    longClickThread = addThread;
                    addThread.start();
                } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    onLongClicked = false;
                }
                // Returning true consumes every event, so the view's own click handling does not
                // run and the tvAdd branch of onClick is not reached from touches.
                return true;
            }
        });

        tvReduce.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                Thread reduceThread;
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    onLongClicked = true;
                    reduceThread = new Thread() {
                        @Override
                        public void run() {
                            while (onLongClicked && longClickThread == this) {
                                // Floors the count at 0. From 1 it steps to 0, and the next loop
                                // returns.
                                if (currentGiftCount - 1 < 0) {
                                    return;
                                }
                                currentGiftCount--;
                                handler.sendEmptyMessage(1);
                                try {
                                    Thread.sleep(300);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    };
                    longClickThread = reduceThread;
                    reduceThread.start();
                } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    onLongClicked = false;
                }
                return true;
            }
        });

        // Handler() binds to the looper of the calling thread, here the main thread. Touch events
        // are delivered only after initView returns, so the handler is set before any stepping
        // thread uses it.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 1) {
                    tvCurrentCount.setText(currentGiftCount + "");
                }
            }
        };

    }

    //刷新钻石余额
    public void refreshDiamonds(int total_diamond) {
        // Stays null until initView has run, so an earlier refresh is ignored.
        if (tvTotalZuan != null)
            tvTotalZuan.setText(total_diamond + "");
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tvSend) {
            // The popup stays open after sending, so several sends can follow.
            onSelectListener.onGiftSend(giftId, currentGiftCount);
        } else if (v.getId() == R.id.tvReduce) {
            if (currentGiftCount - 1 < 0)
                return;
            currentGiftCount--;
            tvCurrentCount.setText(currentGiftCount + "");
        } else if (v.getId() == R.id.tvAdd) {
            if (currentGiftCount + 1 > 999)
                return;
            currentGiftCount++;
            tvCurrentCount.setText(currentGiftCount + "");
        } else if (v.getId() == R.id.tvCharge) {
            activity.startActivity(new Intent(activity, RechargeZuanActivity.class));
            // The bar is restored explicitly before dismiss, which also restores it through the
            // dismiss listener.
            llBottomLayout.setVisibility(View.VISIBLE);
            dismiss();
        }
    }

    @Override
    public void onSelectedGift(int position) {
        // position indexes the gift list. The gift is sent right away with the current count, so
        // choosing a gift also sends it.
        giftId = createLiveStream.getGift_list().get(position).getGift_id();
        onSelectListener.onGiftSend(giftId, currentGiftCount);
    }

    /**
     * Receives the gift id and count for each send request.
     */
    public interface OnSelectListener {
        void onGiftSend(int gift_id, int gift_count);
    }
}
