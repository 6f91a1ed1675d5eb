/*
 * A FileResult for stat operations that carries the file's status as a JSONObject, left null when
 * built from the type alone.
 */
package app.brand.file;

import com.bytedance.bdp.ResultType;

import org.json.JSONObject;

public final class StatFileResult extends FileResult {

    public JSONObject stat;

    public StatFileResult(ResultType type) {
        super(type);
    }

    public StatFileResult(ResultType type, JSONObject stat) {
        this(type);
        this.stat = stat;
    }

    public String toString() {
        return "StatFileEntity.Result(type=" + type + ", stat=" + stat + ")";
    }

    public final JSONObject getStat() {
        return stat;
    }
}
