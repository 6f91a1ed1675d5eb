package sdk.core.base.network;

import com.common.lib.utils.JsonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 抽奖页轮播的中奖播报
 */
public class CarouselData {

    public List<String> items = new ArrayList<>();

    /** 空或不是JSON时为null */
    public static CarouselData parse(String json) {
        return JsonUtils.fromJson(json, CarouselData.class);
    }
}
