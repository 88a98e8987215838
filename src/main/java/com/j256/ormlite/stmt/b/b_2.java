/*
 * Declares one abstract method taking a database type, a name, a StringBuilder and an
 * ArgumentHolder list, which may throw SQLException.
 */
package com.j256.ormlite.stmt.b;

import java.sql.SQLException;
import java.util.List;

public abstract interface b_2
{
  public abstract void a(com.j256.ormlite.db.DatabaseType type, String name, StringBuilder sb, List<com.j256.ormlite.stmt.ArgumentHolder> args)
    throws SQLException;
}
