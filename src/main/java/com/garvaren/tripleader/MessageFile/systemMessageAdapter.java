/*
 * Binds each message model to a list row and turns that row's delete button into an event for the
 * hosting activity. convert sets an unread or read background and unread dot from the state, fills
 * the title and time, and clamps the content to three lines once it is laid out. It registers the
 * swipe layout for child clicks, which the activity handles. The delete view closes its swipe menu
 * and posts an EventBusMessage with id 9000 and the message id. It also holds unit, resource and
 * time conversion helpers.
 */
package com.garvaren.tripleader.MessageFile;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.guanaj.easyswipemenulibrary.EasySwipeMenuLayout;
import com.garvaren.tripleader.R;
import com.garvaren.tripleader.Utils.EventBusMessage;
import com.garvaren.tripleader.Utils.Model.massageItemModel;
import com.tencent.mmkv.MMKV;

import org.greenrobot.eventbus.EventBus;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class systemMessageAdapter extends BaseQuickAdapter<massageItemModel, BaseViewHolder> {

    private Context Homecontext;
    private Activity activity;
    EasySwipeMenuLayout easySwipeMenuLayout;

    private int selectID = -1;
    /** 初始化 mmkv*/
    public MMKV kv = MMKV.defaultMMKV();
    public systemMessageAdapter(int layoutResId, List<massageItemModel> data) {
        super(layoutResId, data);
    }
    /**
     * getResourceId reads Homecontext, so this must be called before that method is used.
     */
    public void setHomecontext(Context c){
        Homecontext = c;
    }
    public void setActivity(Activity a){
        activity = a;
    }
    @Override
    protected void convert(BaseViewHolder helper, massageItemModel itemData) {
        //数据装页面
        if(itemData.getState() == 1){
            helper.setBackgroundRes(R.id.item_view,R.drawable.system_item_bg_w);
            helper.setVisible(R.id.UNREAD_msg,true);
        }else {
            helper.setBackgroundRes(R.id.item_view,R.drawable.system_item_bg_grey);
            helper.setVisible(R.id.UNREAD_msg,false);
        }

        helper.setText(R.id.msg_title,itemData.getTitle());
        final TextView msg_content =helper.getView(R.id.msg_content);
        helper.setText(R.id.msg_content,itemData.getContent());
        //消息内容最多显示三行
        msg_content.post(new Runnable() {
            @Override
            public void run() {
                if (msg_content.getLineCount() > 3) {
                    //获取第三行结尾的字符索引值，截断文本并以省略号结尾
                    int lineEndIndex = msg_content.getLayout().getLineEnd(2);
                    String text = msg_content.getText().toString().subSequence(0, lineEndIndex - 3) + "...";
                    msg_content.setText(text);
                }
            }
        });
        helper.setText(R.id.mag_time,itemData.getAddTime());

        // The field holds only the last bound row's layout, so updateUIView resets that one row,
        // not every row.
        easySwipeMenuLayout = (EasySwipeMenuLayout) helper.getView(R.id.easySwipeMenuLayout);
        helper.addOnClickListener(R.id.easySwipeMenuLayout);
        // The swipe menu's delete view closes the menu (the row view is reused) and posts 9000 with the
        // message id; the message activities delete it.
        helper.getView(R.id.right_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((EasySwipeMenuLayout) helper.getView(R.id.easySwipeMenuLayout)).resetStatus();
                EventBusMessage message = new EventBusMessage();
                message.id = 9000;
                message.IDStr = itemData.getId();
                EventBus.getDefault().post(message);
            }
        });
    }
    /**
     * The result rounds half away from zero. At density 2.75, 10dp gives 27.5 + 0.5, which is 28,
     * and -10dp gives -28.
     */
    public static int dp2px(Context context, float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        if (dp < 0) {
            return -(int) (-dp * scale + 0.5f);
        }
        return (int) (dp * scale + 0.5f);
    }


    //重置侧滑菜单状态
    public void updateUIView(){
        this.easySwipeMenuLayout.resetStatus();
    }
    /**
     * 根据图片名获取drawable资源id
     * @param imageName 图片资源名
     * @return 资源id(R.drawable.icon)
     */
    public int getResourceId(String imageName) {
        Context ctx = Homecontext;
        // getIdentifier returns 0 when no drawable has that name.
        int resId = ctx.getResources().getIdentifier(imageName,"drawable", ctx.getPackageName());
        return resId;
    }
    /**
     * 指定格式时间戳转时间
     */
    public String stampToDate(long time) {
        String res;
        // The time is taken as milliseconds since the epoch and formatted in the device's default
        // time zone, with a new formatter on each call.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = new Date(time);
        res = simpleDateFormat.format(date);
        return res;
    }
}
