/*
 * Room entity for table rubbish_table that declares no fields.
 */
package uc250.ud6fc.uada4.ub920.entity;

import androidx.room.Entity;

@Entity(tableName = "rubbish_table")
public class CacheRecordEntity {
}
