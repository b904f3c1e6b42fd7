package library;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import models.City;

/**
 * The bundled cities file (a raw resource holding a JSON array of cities), read once.
 */
public class DimensionHelper {
    private static DimensionHelper dimensionHelper;
    private String loadedName;
    private List<City> cities = new ArrayList<>();

    public static DimensionHelper getInstance() {
        if (dimensionHelper == null) {
            dimensionHelper = new DimensionHelper();
        }
        return dimensionHelper;
    }

    /** Reads the cities file unless the file of that name is already loaded. */
    public void initDimensionData(Context context, String citiesJsonName, int citiesJsonResId) {
        if (citiesJsonName.equals(loadedName)) {
            return;
        }
        try (Reader reader = new InputStreamReader(context.getResources().openRawResource(citiesJsonResId), StandardCharsets.UTF_8)) {
            List<City> list = new Gson().fromJson(reader, new TypeToken<List<City>>() {
            }.getType());
            cities = list == null ? new ArrayList<>() : list;
            loadedName = citiesJsonName;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** The city with that phone area code, or null. */
    public City findCityBySMSCode(Context context, String cityCode) {
        for (City city : cities) {
            if (city.getSms_code() != null && city.getSms_code().equals(cityCode)) {
                return city;
            }
        }
        return null;
    }
}
