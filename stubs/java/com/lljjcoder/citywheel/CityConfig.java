// Stand-in for lljjcoder CityPicker: the province/city/district a CityPickerView opens on.
package com.lljjcoder.citywheel;

/**
 * Only the opening province, city and district names are kept; the library's config also carries
 * wheel display settings such as visible item count and title.
 */
public class CityConfig {
    private final String province;
    private final String city;
    private final String district;

    private CityConfig(Builder b) {
        province = b.province;
        city = b.city;
        district = b.district;
    }

    public String getDefaultProvinceName() {
        return province;
    }

    public String getDefaultCityName() {
        return city;
    }

    public String getDefaultDistrict() {
        return district;
    }

    public static class Builder {
        private String province;
        private String city;
        private String district;

        public Builder province(String province) {
            this.province = province;
            return this;
        }

        public Builder city(String city) {
            this.city = city;
            return this;
        }

        public Builder district(String district) {
            this.district = district;
            return this;
        }

        public CityConfig build() {
            return new CityConfig(this);
        }
    }
}
