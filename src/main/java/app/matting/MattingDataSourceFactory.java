/*
 * Paging factory that returns a new MattingPageDataSource for its stored tab each time the paging
 * library asks for one, such as after invalidation.
 */
package app.matting;

import androidx.annotation.NonNull;
import androidx.paging.DataSource;

import com.pribeza.board.model.matting.MattingBean;

public class MattingDataSourceFactory extends DataSource.Factory<Integer, MattingBean> {
    public int tabId;

    public MattingDataSourceFactory(int tabId) {
        this.tabId = tabId;
    }
    

    @NonNull
    @Override
    public DataSource<Integer, MattingBean> create() {
        return new MattingPageDataSource(tabId);

    }
}
