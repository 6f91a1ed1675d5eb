/*
 * Shows a seven-day sign-in card grid and signs in the first card that is still open. loadData
 * fetches the cards, and refreshCards either fills the grid or hides this fragment in favour of
 * the 15-day fragment once no card is open. The check-in button calls checkIn, which posts the
 * sign-in. On success it marks that card done in the shared cards list and asks for a user refresh
 * by local broadcast. initViews must run before loadData or checkIn, because both use adapter.
 */
package com.to.withdraw2.activity.main;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.FragmentManager;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.to.tosdk.R;
import com.to.tosdk.R$drawable;

import java.util.ArrayList;
import java.util.List;

import tracker.aop.view.click.ClickTracker;
import sdk.core.base.AppContext;
import sdk.core.base.net.ApiClient;
import core.base.common.network.CardInfo;
import core.base.common.network.CardListResponse;
import sdk.core.base.net.ResultCallback;
import sdk.core.base.util.ClickUtil;
import sdk.core.common.util.DisplayUtils;
import sdk.core.base.util.ToastUtil;
import app.common.util.recycler.adapter.BaseRecyclerAdapter;
import app.common.util.recycler.adapter.ViewHolder;
import sdk.withdraw.ui.page.main.BaseContentFragment;

public class CardContentFragment extends BaseContentFragment implements View.OnClickListener {
    /**
     * The list the adapter was built with; refreshCards replaces its contents in place rather than
     * assigning a new list.
     */
    public List<CardInfo> cards = new ArrayList<>();
    /**
     * Labels for days one to seven; the length 7 also fixes the accepted card count and which item
     * is the last.
     */
    public static final String dayNames[] = {"第一天", "第二天", "第三天", "第四天", "第五天", "第六天", "第七天"};

    public CardAdapter adapter;

    @Override
    public void onClick(View v) {
        ClickTracker.track(v);
        // Fast repeated taps are still tracked but do not trigger another sign-in.
        if (ClickUtil.isFastClick()) return;

        checkIn();
    }

    public final void checkIn() {
        if (cards == null || cards.isEmpty()) return;

        CardInfo canQuery = null;
        // A card with status 1 is open for signing. The first such card in list order is chosen,
        // and with none the call does nothing.
        for (CardInfo card : cards) {
            if (card.getStatus() == 1) {
                canQuery = card;
                break;
            }
        }
        if (canQuery == null) return;

        // Falls back to an empty user id when no user is logged in.
        String userId = "";
        if (AppContext.getInstance().getUser() != null) {
            userId = AppContext.getInstance().getUser().getId();
        }

        final CardInfo signCard = canQuery;
        ApiClient.signIn(AppContext.getInstance().getContext(), userId,
                String.valueOf(canQuery.getAmount()), canQuery.getId(), 2,
                new ResultCallback<String>() {
                    @Override
                    public void onSuccess(int httpCode, String json) {
                        ToastUtil.show("成功签到");
                        // Status 0 marks the card signed, which makes convert show its status icon
                        // on the rebind below.
                        signCard.setStatus(0);
                        int position = cards.indexOf(signCard);
                        adapter.notifyItemChanged(position);

                        // 刷新用户信息
                        LocalBroadcastManager.getInstance(AppContext.getContext()).sendBroadcast(new Intent("action_refresh_user_ino"));

                    }

                    @Override
                    public void onFailure(int httpCode, String errorMsg) {

                        ToastUtil.show(errorMsg);

                    }
                });

    }

    @Override
    public void initViews() {

        titleView.setText(R.string.to_wd2_card_title2);
        titleView.setBackgroundResource(R$drawable.to_img_wd2_money_title_phonecard);

        ViewGroup.MarginLayoutParams clp = (ViewGroup.MarginLayoutParams) recyclerView.getLayoutParams();
        clp.topMargin = DisplayUtils.dp2px(9);
        clp.leftMargin = DisplayUtils.dp2px(4);
        clp.rightMargin = DisplayUtils.dp2px(4);
        recyclerView.setLayoutParams(clp);


        adapter = new CardAdapter(getContext(), R.layout.to_recycler_item_withdraw2_card, cards);
        // Four columns. The seventh item spans two, so the rows hold 4 and then 1 + 1 + 2 cells.
        GridLayoutManager glm = new GridLayoutManager(getContext(), 4, LinearLayoutManager.VERTICAL, false);
        glm.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return position == dayNames.length - 1 ? 2 : 1;
            }
        });
        recyclerView.setLayoutManager(glm);
        recyclerView.setAdapter(adapter);

        checkInButton.setVisibility(View.VISIBLE);
        checkInButton.setOnClickListener(this);


    }

    @Override
    public void loadData() {

        ApiClient.getCardList(new ResultCallback<String>() {
            @Override
            public void onSuccess(int httpCode, String json) {
                CardListResponse response = CardListResponse.parse(json);
                if (response == null) return;
                // Responses without exactly seven cards are dropped, leaving the grid unchanged.
                if (response.cards == null || response.cards.size() != dayNames.length) return;

                refreshCards(response.cards);

            }

            @Override
            public void onFailure(int httpCode, String errorMsg) {

            }
        });

    }

    public final void refreshCards(List<CardInfo> cards) {
        // True only if no card has status 1, meaning every day of the week is signed.
        boolean allSign = true;
        for (CardInfo card : cards) {
            if (card.getStatus() == 1) {
                allSign = false;
                break;
            }
        }

        FragmentManager fm = getFragmentManager();
        if (fm == null) return;
        CardAfterWeekFragment f = (CardAfterWeekFragment) fm.findFragmentById(R.id.fragment_after_week);
        // The week is complete, so this fragment is swapped out for the 15-day sign-in fragment.
        if (allSign) { // 一周签到完毕, 提示15天签到
            fm.beginTransaction().hide(this).show(f).commitAllowingStateLoss();
        } else { // 一周签到未完成
            fm.beginTransaction().hide(f).commitAllowingStateLoss();

            this.cards.clear();
            this.cards.addAll(cards);
            // The grid is refreshed only in this branch; once the week is complete the cards list
            // keeps its previous contents.
            adapter.refresh(this.cards);
        }
    }

    public class CardAdapter extends BaseRecyclerAdapter<CardInfo> {

        public CardAdapter(Context context, int layoutId, List<CardInfo> datas) {
            super(context, layoutId, datas);
        }

        @Override
        public void convert(ViewHolder holder, CardInfo item, int position) {
            // Position indexes dayNames directly, so the adapter relies on having at most seven
            // items.
            holder.setText(R.id.tv_amount, getString(R.string.to_wd_x_rmb, String.valueOf(item.getAmount())));

            holder.setText(R.id.tv_sign_in_day, dayNames[position]);

            ImageView bg = (ImageView) holder.getView(R.id.iv_bg);
            bg.setScaleType(ImageView.ScaleType.FIT_XY);
            // The last (seventh) card uses a different background, matching its double-width span.
            if (position == dayNames.length - 1) {
                bg.setImageResource(R$drawable.to_img_wd2_money_signin_card_bg_b);
            } else {
                bg.setImageResource(R$drawable.to_img_wd2_money_signin_card_bg);
            }

            // The status icon is hidden while the card is open (status 1) and shown once it is
            // signed.
            holder.getView(R.id.iv_status).setVisibility(item.getStatus() == 1 ? View.INVISIBLE : View.VISIBLE);

        }
    }

}
