/*
 * Maps one row of the ErWangTaskStatus table through ORMLite annotations, recording the photo or
 * video captured for a car within a spot-test detail. getQueryMap hands out the four non-null
 * identifying fields under their column names, so a row can be matched by that combination.
 */
package com.telnolin.erwang.database.models;

import com.google.common.collect.ImmutableMap;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.Map;

@DatabaseTable(tableName = "ErWangTaskStatus")
public class ErWangTaskStatus {
    /**
     * The id is generated by the database, and allowGeneratedIdInsert also lets an object that
     * already carries an id be inserted with it.
     */
    @DatabaseField(columnName = "_id", allowGeneratedIdInsert = true, generatedId = true, dataType = DataType.INTEGER)
    public int id;
    @DatabaseField(columnName = "spotTestId", canBeNull = false)
    public int spotTestId;
    @DatabaseField(columnName = "spotTestDetailedId", canBeNull = false)
    public int spotTestDetailedId;
    @DatabaseField(columnName = "carId", canBeNull = false)
    public int carId;

    @DatabaseField(columnName = "code", canBeNull = false)
    public int code;

    @DatabaseField(columnName = "vin")
    public String vin;

    /**
     * This field and uploadedId are primitive ints, so they read back as 0, not null, when never
     * set.
     */
    @DatabaseField(columnName = "photoId")
    public int photoId;

    @DatabaseField(columnName = "uploadedId")
    public int uploadedId;

    @DatabaseField(columnName = "photoFilePath")
    public String photoFilePath;

    @DatabaseField(columnName = "videoFilePath")
    public String videoFilePath;

    @DatabaseField(columnName = "associatedCodeId")
    public String associatedCodeId;

    public Map<String, Integer> getQueryMap() {
        // The keys must stay equal to the columnName values above. The int fields are autoboxed
        // into the map.
        return ImmutableMap.of("spotTestId", spotTestId, "spotTestDetailedId", spotTestDetailedId, "carId", carId, "code", code);
    }

}
