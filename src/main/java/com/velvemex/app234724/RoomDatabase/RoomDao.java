package com.velvemex.app234724.RoomDatabase;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

/** The cart's rows. Java, for the callers that read getProducts() as the property "products". */
@Dao
public interface RoomDao {
    @Query("SELECT * FROM cart")
    List<CartTableEntity> getProducts();

    @Insert
    void insert(CartTableEntity product);

    @Query("UPDATE cart SET productQuantity = :quantity WHERE id = :id")
    void setQuantity(int id, String quantity);

    @Update
    void update(CartTableEntity product);

    @Query("DELETE FROM cart WHERE id = :id")
    void delete(int id);

    @Query("DELETE FROM cart")
    void deleteAll();
}
