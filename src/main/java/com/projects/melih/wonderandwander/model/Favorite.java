package com.projects.melih.wonderandwander.model;

/**
 * A city the user marked as favorite, with only what the favorites list shows.
 */
public class Favorite {

    private String geoHash;

    private String fullName;

    private String name;

    private String imageUrl;

    /**
     * Id of the user owning this favorite; not set by the constructors.
     */
    public String userId;

    public Favorite(String geoHash, String fullName, String name, String imageUrl) {
        this.geoHash = geoHash;
        this.fullName = fullName;
        this.name = name;
        this.imageUrl = imageUrl;
    }

    public String getGeoHash() {
        return geoHash;
    }

    public String getFullName() {
        return fullName;
    }

    public String getName() {
        return name;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    /**
     * A City holding only the four values here, marked as favorited.
     */
    public City toCity() {
        City city = new City();
        city.setGeoHash(geoHash);
        city.setFullName(fullName);
        city.setName(name);
        city.setImageUrl(imageUrl);
        city.setFavorited(true);
        return city;
    }
}
