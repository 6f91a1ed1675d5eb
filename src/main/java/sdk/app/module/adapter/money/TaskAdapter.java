package sdk.app.module.adapter.money;

import android.content.Context;
import android.content.res.Resources;
import android.widget.ImageView;
import android.widget.TextView;

import com.pribeza.board.function.network.money.AppGoldConfig;
import com.pribeza.board.model.money.MoneyTask;

import java.util.ArrayList;
import java.util.List;

import app.common.util.recycler.adapter.BaseRecyclerAdapter;
import app.common.util.recycler.adapter.ViewHolder;
import tp.ican.board.R;

/**
 * 金币任务列表：the tasks the gold config offers, in a fixed order, with their gold and the
 * completions left today.
 */
public class TaskAdapter extends BaseRecyclerAdapter<MoneyTask> {

    /** Task types (gold config types) in list order; titles and actions are in the same order. */
    private static final int[] TASK_TYPES = {6, 2, 4, 5, 11, 12, 13};

    public TaskAdapter(Context context, List<MoneyTask> data) {
        super(context, R.layout.item_money_task, data);
    }

    public List<MoneyTask> getData() {
        return data;
    }

    /** Shows the tasks of the config; a type the config lacks is left out. */
    public void update(Context context, AppGoldConfig config) {
        if (config == null) {
            return;
        }
        Resources res = context.getResources();
        String[] titles = res.getStringArray(R.array.money_task_titles);
        String[] actions = res.getStringArray(R.array.money_task_actions);
        List<MoneyTask> tasks = new ArrayList<>();
        for (int i = 0; i < TASK_TYPES.length; i++) {
            AppGoldConfig.ConfigBean bean = config.findConfig(TASK_TYPES[i]);
            if (bean != null) {
                tasks.add(new MoneyTask(TASK_TYPES[i], titles[i], actions[i], R.drawable.money_gold,
                        bean.getGoldGranularityValue(), bean.getTimeGranularityRestCount()));
            }
        }
        setData(tasks);
    }

    @Override
    public void convert(ViewHolder holder, MoneyTask task) {
        ((ImageView) holder.getView(R.id.iv_icon)).setImageResource(task.iconRes);
        holder.setText(R.id.tv_title, task.title);
        holder.setText(R.id.tv_subtitle, context.getString(R.string.money_task_reward, task.gold, task.restCount));
        TextView action = (TextView) holder.getView(R.id.tv_action);
        action.setText(task.finished ? context.getString(R.string.money_task_finished) : task.actionText);
        action.setEnabled(!task.finished);
    }
}
