// Stand-in for lljjcoder CityPicker: reads the region file (stubs/res/raw/lljj_region.txt:
// provinces > cities > districts with division codes) once and keeps it.
package com.lljjcoder.style.citylist.utils;

import android.content.Context;

import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class CityListLoader {
    private static final CityListLoader INSTANCE = new CityListLoader();
    private volatile List<ProvinceBean> provinces;

    public static CityListLoader getInstance() {
        return INSTANCE;
    }

    /** Loads the region file (cities come with their provinces). */
    public void loadCityData(Context context) {
        provinces = read(context);
    }

    /** Loads the region file: provinces, each holding its cities and districts. */
    public void loadProData(Context context) {
        provinces = read(context);
    }

    public List<ProvinceBean> getProListData() {
        return provinces;
    }

    private synchronized List<ProvinceBean> read(Context context) {
        if (provinces != null) return provinces;
        List<ProvinceBean> list = new ArrayList<>();
        // Data comes from a space-separated raw resource here, whereas the library parses a JSON
        // file from assets.
        int id = context.getResources().getIdentifier("lljj_region", "raw", context.getPackageName());
        try (BufferedReader r = new BufferedReader(new InputStreamReader(
                context.getResources().openRawResource(id), "UTF-8"))) {
            ProvinceBean p = null;
            CityBean c = null;
            for (String line; (line = r.readLine()) != null; ) {
                String[] f = line.trim().split(" ", 3);
                if (f.length < 3 || line.startsWith("#")) continue;
                if (f[0].equals("P")) list.add(p = new ProvinceBean(f[2]));
                else if (f[0].equals("C")) p.getCityList().add(c = new CityBean(f[2]));
                else if (f[0].equals("D")) c.getDistrictList().add(new DistrictBean(f[1], f[2]));
            }
        } catch (IOException e) {
            throw new IllegalStateException("region data unreadable", e);
        }
        return list;
    }
}
