/*
 * Video screen that sizes a top spacer from the stored title bar height and closes itself from the
 * title bar's left button. It plays the URL passed in the "URL_VOD" intent extra with a JzvdStd
 * player. Back presses go to the player first, and all players are released whenever the activity
 * pauses.
 */
package com.garvaren.tripleader.MyFile.myHome.myhomeCellFile;

import android.os.Bundle;
import android.widget.LinearLayout;

import cn.jzvd.JzvdStd;

import com.garvaren.tripleader.DataApplication;
import com.garvaren.tripleader.R;
import com.garvaren.tripleader.Utils.BaseActivity;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;

public class VideoPlayActivity extends BaseActivity {

    JzvdStd jzvdStd;

    String URL_VOD = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_play);
        z_top_view_white = findViewById(R.id.z_top_view_white);
        titleBar = findViewById(R.id.titleBar);
        titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(TitleBar titleBar) {
                finish();
            }

            @Override
            public void onTitleClick(TitleBar titleBar) {

            }

            @Override
            public void onRightClick(TitleBar titleBar) {

            }
        });
        // A stored height of 0 leaves the spacer at its layout height; otherwise it is set 20 px
        // shorter, e.g. 100 becomes 80. The cast requires the spacer's parent to be a
        // LinearLayout.
        if (DataApplication.height_titleBar != 0) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) z_top_view_white.getLayoutParams();
            layoutParams.height = DataApplication.height_titleBar - 20;
            z_top_view_white.setLayoutParams(layoutParams);
        }

        // Null when the extra is absent; the value goes to setUp unchanged.
        URL_VOD = getIntent().getStringExtra("URL_VOD");
        jzvdStd = findViewById(R.id.jz_video);
        jzvdStd.setUp(URL_VOD,"视频");
        jzvdStd.startVideo();
    }



    @Override
    public void onBackPressed() {
        // The player returns true when it consumes the press itself, for example to leave
        // fullscreen; only otherwise does the activity close.
        if (JzvdStd.backPress()){
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Playback starts only in onCreate, so after this release, coming back to the screen does
        // not resume the video.
        JzvdStd.releaseAllVideos();
    }
}
