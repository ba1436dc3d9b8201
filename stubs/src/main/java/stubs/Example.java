/*
 * Example of the library in use, run against the back end's stand-in (stubs.BackEnd); no part of
 * the library. Argument: the back end's address, default http://127.0.0.1:8080.
 */
package stubs;

import com.mirelia.lib.manager.ServerManager;
import com.mirelia.lib.sql.SqlQuery;
import com.mirelia.lib.sql.SqlRow;
import com.mirelia.lib.sql.SqlTableResult;

public class Example {
	public static void main(String[] args) {
		ServerManager.initMySQL(args.length > 0 ? args[0] : "http://127.0.0.1:8080");

		new SqlQuery("CREATE TABLE IF NOT EXISTS buku (id INT AUTO_INCREMENT PRIMARY KEY, judul VARCHAR(100))").writeSync();
		String first = new SqlQuery("INSERT INTO buku (judul) VALUES ('{0}')", "Laskar Pelangi").writeSync().getId();
		String second = new SqlQuery("INSERT INTO buku (judul) VALUES ('{0}')", "Jum'at Pagi").writeSync().getId();

		SqlTableResult result = new SqlQuery("SELECT id, judul FROM buku WHERE id IN ({0}, {1}) ORDER BY id", first, second).readTableSync();
		System.out.println(result.getStatus() + " " + result.getMessage());
		for (SqlRow row : result.getRows()) {
			System.out.println(row.getInt("id") + " " + row.getString("judul"));
		}
	}
}
