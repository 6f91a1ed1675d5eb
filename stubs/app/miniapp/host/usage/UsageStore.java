package app.miniapp.host.usage;

import java.util.ArrayList;
import java.util.List;

import app.brand.file.UsageRecord;

/** Stand-in for the mini-app runtime's store of mini-app usage: its database is kept in memory here. */
public final class UsageStore {

    public static final UsageStore INSTANCE = new UsageStore();

    public final Dao dao = new Dao();

    public static UsageStore getInstance() {
        return INSTANCE;
    }

    public Dao getDao() {
        return dao;
    }

    public static final class Dao {

        public final List<UsageRecord> records = new ArrayList<>();

        public synchronized void insert(UsageRecord record) {
            records.add(record);
        }
    }
}
