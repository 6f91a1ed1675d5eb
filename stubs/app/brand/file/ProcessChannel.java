package app.brand.file;

import com.tt.miniapphost.process.data.CrossProcessDataEntity;

/** Stand-in for the mini-app runtime's channel from its process to the host's. */
public interface ProcessChannel {

    void send(CrossProcessDataEntity data, boolean finish);
}
