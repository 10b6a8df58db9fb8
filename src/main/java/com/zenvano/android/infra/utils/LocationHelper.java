/*
 * init reads the asset once into two static maps. One maps a parent id to its children in file
 * order, the other maps an id to its name. The getters only read these maps, so before init they
 * return empty lists and null. Countries, provinces and cities share the same lookups and differ
 * only in the parent id passed.
 */
package com.zenvano.android.infra.utils;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The country, province and city table of the bundled asset locations.txt, one "id parentId name"
 * a line; countries have parent -1 and ids are unique across the table.
 */
public final class LocationHelper {

    public static class Location {

        public final long id;
        public final String name;

        Location(long id, String name) {
            this.id = id;
            this.name = name;
        }
    }

    /**
     * Keyed by parent id. Each list keeps the order of the lines in the file.
     */
    private static final Map<Long, List<Location>> CHILDREN = new HashMap<>();
    private static final Map<Long, String> NAMES = new HashMap<>();

    private LocationHelper() {
    }

    /**
     * Loads the table once; later calls do nothing.
     */
    public static synchronized void init(Context context) {
        // A non-empty NAMES map is what marks the table as loaded.
        if (!NAMES.isEmpty()) {
            return;
        }
        try {
            BufferedReader reader = new BufferedReader(
                    new InputStreamReader(context.getAssets().open("locations.txt"), "UTF-8"));
            try {
                for (String line = reader.readLine(); line != null; line = reader.readLine()) {
                    // The limit of 3 keeps spaces inside the name. For example, "12 3 Name With
                    // Spaces" gives id 12, parent 3 and the name "Name With Spaces".
                    String[] fields = line.trim().split(" ", 3);
                    // Blank lines and other lines with fewer than three fields are skipped, as are
                    // lines whose first field starts with #.
                    if (fields.length < 3 || fields[0].startsWith("#")) {
                        continue;
                    }
                    long id = Long.parseLong(fields[0]);
                    long parentId = Long.parseLong(fields[1]);
                    List<Location> siblings = CHILDREN.get(parentId);
                    if (siblings == null) {
                        siblings = new ArrayList<>();
                        CHILDREN.put(parentId, siblings);
                    }
                    siblings.add(new Location(id, fields[2]));
                    // If an id repeats, NAMES keeps its last name, while the id still appears
                    // under each parent it was listed with.
                    NAMES.put(id, fields[2]);
                }
            } finally {
                reader.close();
            }
        } catch (IOException e) {
            // A read failure comes out of init as an unchecked exception.
            throw new IllegalStateException("locations.txt cannot be read", e);
        }
    }

    public static List<Location> getCountries() {
        return children(-1);
    }

    public static List<Location> getProvinces(long countryId) {
        return children(countryId);
    }

    public static List<Location> getCities(long provinceId) {
        return children(provinceId);
    }

    /**
     * The name of an id, or null for an unknown id, so that no field is sent for it.
     */
    public static String getCountryName(long id) {
        return NAMES.get(id);
    }

    public static String getProvinceName(long id) {
        return NAMES.get(id);
    }

    public static String getCityName(long id) {
        return NAMES.get(id);
    }

    private static List<Location> children(long parentId) {
        List<Location> list = CHILDREN.get(parentId);
        // Callers get a read-only view, so they cannot change the shared lists. An unknown parent
        // id gives an empty list.
        return list != null ? Collections.unmodifiableList(list) : Collections.<Location>emptyList();
    }
}
