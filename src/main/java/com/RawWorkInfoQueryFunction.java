/*
 * A function that, given a SQLite connection, runs one of three static DAO methods with the stored
 * SQL, query and DAO, and returns its result.
 */
package com;

import androidx.room.RoomRawQuery;
import androidx.sqlite.SQLiteConnection;
import androidx.work.impl.model.RawWorkInfoDao_Impl;

import kotlin.jvm.functions.Function1;

public final class RawWorkInfoQueryFunction implements Function1 {
   public final int selector;
   public final String sql;
   public final RoomRawQuery query;
   public final RawWorkInfoDao_Impl dao;

   public RawWorkInfoQueryFunction(String sql, RoomRawQuery query, RawWorkInfoDao_Impl dao, int selector) {
      this.selector = selector;
      this.sql = sql;
      this.query = query;
      this.dao = dao;
   }

   private final Object invoke$lambda$0(SQLiteConnection it) {
      return RawWorkInfoDao_Impl.d(this.sql, this.query, this.dao, it);
   }

   private final Object invoke$lambda$1(SQLiteConnection it) {
      return RawWorkInfoDao_Impl.b(this.sql, this.query, this.dao, it);
   }

   private final Object invoke$lambda$2(SQLiteConnection it) {
      return RawWorkInfoDao_Impl.c(this.sql, this.query, this.dao, it);
   }

   public Object invoke(Object connection) {
      int selector = this.selector;
      Object result;
      // selector 0 runs d, 1 runs b, and any other value, including a negative one, runs c.
      switch (selector) {
         case 0:
            result = this.invoke$lambda$0((SQLiteConnection)connection);
            break;
         case 1:
            result = this.invoke$lambda$1((SQLiteConnection)connection);
            break;
         default:
            result = this.invoke$lambda$2((SQLiteConnection)connection);
      }

      return result;
   }
}
