/*
 * Read-only bean for one province of the address data, filled by a parser since it has no setters.
 */
package com.privilin.etherealsoundelderly.model;

import java.util.List;

/**
 * A province of assets/address.json: {name, city:[{name, area:[String]}]}.
 */
public class AddressBean {
    private String name;
    private List<CityBean> city;

    public String getName() {
        return name;
    }

    /**
     * Returns the city field; only the getter is named getCityList, so the JSON key stays city.
     */
    public List<CityBean> getCityList() {
        return city;
    }

    public static class CityBean {
        private String name;
        private List<String> area;

        public String getName() {
            return name;
        }

        /**
         * Area names are plain strings, the last level of the province, city, area tree.
         */
        public List<String> getArea() {
            return area;
        }
    }
}
