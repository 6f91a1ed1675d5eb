package app.feature.module.news.channel.model;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.pribeza.board.model.NewsChannel;
import com.pribeza.board.v_b.widget.NewsHeaderView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.base.common.util.PreferenceCache;
import feed.news.NewsFeedHelper;

/**
 * 频道数据：最近使用的频道(最近的在前，最多8个)存在board_cache里，头部分类和频道页共用；
 * 推荐频道是头部的分类，更多频道是信息流的频道。
 */
public class NewsChannelViewModel extends ViewModel {

    public static final int MAX_RECENT = 8;
    public static final String SP_KEY_RECENT_CHANNELS = "sp_key_recent_news_channels";

    public MutableLiveData<List<NewsChannel>> recentChannels = new MutableLiveData<>();

    public LiveData<List<NewsChannel>> getRecentChannels() {
        if (recentChannels.getValue() == null) {
            recentChannels.setValue(loadRecent());
        }
        return recentChannels;
    }

    /**
     * 把频道放到最近使用的最前面，同一频道只留一个。
     */
    public void recordChannel(NewsChannel channel) {
        List<NewsChannel> channels = loadRecent();
        for (int i = channels.size() - 1; i >= 0; i--) {
            if (channels.get(i).id == channel.id) {
                channels.remove(i);
            }
        }
        channels.add(0, channel);
        StringBuilder saved = new StringBuilder();
        for (int i = 0; i < channels.size() && i < MAX_RECENT; i++) {
            saved.append(i == 0 ? "" : ",").append(channels.get(i).id).append(':').append(channels.get(i).channelName);
        }
        PreferenceCache.get("board_cache").putString(SP_KEY_RECENT_CHANNELS, saved.toString());
        recentChannels.setValue(loadRecent());
    }

    public static List<NewsChannel> loadRecent() {
        List<NewsChannel> channels = new ArrayList<>();
        String saved = PreferenceCache.get("board_cache").getString(SP_KEY_RECENT_CHANNELS, "");
        if (!TextUtils.isEmpty(saved)) {
            for (String item : saved.split(",")) {
                int colon = item.indexOf(':');
                channels.add(new NewsChannel(Integer.parseInt(item.substring(0, colon)), item.substring(colon + 1)));
            }
        }
        return channels;
    }

    public static List<NewsChannel> getDefaultChannels() {
        List<NewsChannel> channels = new ArrayList<>();
        for (NewsChannel channel : NewsHeaderView.channels) {
            if (channel.id != -1) {
                channels.add(channel);
            }
        }
        return channels;
    }

    public static List<NewsChannel> getMoreChannels() {
        return new ArrayList<>(Arrays.asList(NewsFeedHelper.feedChannels));
    }
}
