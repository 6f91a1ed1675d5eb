package app.weather.core.db;

import androidx.room.Dao;
import androidx.room.Query;

import com.pribeza.board.model.weather.ChinaCity;

import java.util.List;

/**
 * Searches the city database. Both take a "contains" pattern and a "starts with" pattern of the
 * same keyword; rows that start with it come first.
 */
@Dao
public interface CityDao {

    /** By the Chinese name of the city or district. */
    @Query("SELECT * FROM ChinaCity WHERE cityName LIKE :contains OR areaName LIKE :contains"
            + " ORDER BY (cityName LIKE :prefix OR areaName LIKE :prefix) DESC, id")
    List<ChinaCity> search(String contains, String prefix);

    /** By pinyin, e.g. "bei" finds 北京 and 北碚. */
    @Query("SELECT * FROM ChinaCity WHERE pinyin LIKE :contains ORDER BY pinyin LIKE :prefix DESC, id")
    List<ChinaCity> searchFallback(String contains, String prefix);
}
