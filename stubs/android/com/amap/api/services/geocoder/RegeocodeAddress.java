// Stand-in for AMap search's RegeocodeAddress.
package com.amap.api.services.geocoder;

/**
 * Has no province, POI or road lists; AMap's RegeocodeAddress also offers getProvince and these
 * lists.
 */
public class RegeocodeAddress {
    private final String city;
    private final String district;
    private final String township;
    private final StreetNumber streetNumber;
    private final String formatAddress;

    RegeocodeAddress(String city, String district, String township, StreetNumber streetNumber,
                     String formatAddress) {
        this.city = city;
        this.district = district;
        this.township = township;
        this.streetNumber = streetNumber;
        this.formatAddress = formatAddress;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getTownship() {
        return township;
    }

    public StreetNumber getStreetNumber() {
        return streetNumber;
    }

    public String getFormatAddress() {
        return formatAddress;
    }
}
