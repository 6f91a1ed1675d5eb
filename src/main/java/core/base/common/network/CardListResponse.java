package core.base.common.network;

import com.common.lib.utils.JsonUtils;

import java.util.List;

/**
 * 7天签到领话费的卡片
 */
public class CardListResponse {

    public List<CardInfo> cards;

    /** 空或不是JSON时为null */
    public static CardListResponse parse(String json) {
        return JsonUtils.fromJson(json, CardListResponse.class);
    }
}
