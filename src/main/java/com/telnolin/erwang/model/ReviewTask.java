/*
 * Public-field holder for a review's count, id, type and long date.
 */
package com.telnolin.erwang.model;

public class ReviewTask {
    public int reviewCount;
    public long reviewDate;
    public String reviewId;
    public String reviewType;
}
