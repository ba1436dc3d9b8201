/*
 * Stand-in for the library's PHP/MySQL back end, for the tests and the example; no part of the
 * library. It serves read.php, write.php and upload.php under its address, and the stored files,
 * and hands the SQL to MariaDB, in a fresh database of its own that stop() drops. The MariaDB server
 * is the JDBC address in the environment variable BACKEND_MARIADB, by default the private server
 * that stubs/mariadb.sh starts.
 *
 * Start: java stubs.BackEnd [port] [files folder], default 8080 and "files"; it binds 127.0.0.1.
 */
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.StringReader;
import java.io.StringWriter;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.xml.sax.InputSource;

public class BackEnd {
	private static final Pattern LABEL = Pattern.compile("@(\\w+)@");
	private static final String MARIADB = "jdbc:mariadb://127.0.0.1:13306/?user=root";

	private final HttpServer server;
	private final Connection db;
	private final File files;
	private final String database = "backend_" + UUID.randomUUID().toString().replace("-", "");

	public BackEnd(int port, File files) throws IOException, SQLException {
		this.files = files;
		db = DriverManager.getConnection(Objects.requireNonNullElse(System.getenv("BACKEND_MARIADB"), MARIADB));
		try (Statement st = db.createStatement()) {
			st.execute("CREATE DATABASE " + database + " CHARACTER SET utf8mb4");
		}
		db.setCatalog(database);
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", this::handle);
		server.start();
	}

	public static void main(String[] args) throws Exception {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
		BackEnd backEnd = new BackEnd(port, new File(args.length > 1 ? args[1] : "files"));
		System.out.println("Back end stand-in at " + backEnd.getAddress());
	}

	public String getAddress() {
		return "http://127.0.0.1:" + server.getAddress().getPort();
	}

	public void stop() throws SQLException {
		server.stop(0);
		try (Statement st = db.createStatement()) {
			st.execute("DROP DATABASE " + database);
		}
		db.close();
	}

	private synchronized void handle(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath();
		if (exchange.getRequestMethod().equals("GET")) {
			File file = new File(files, path);
			if (file.isFile()) {
				reply(exchange, 200, Files.readAllBytes(file.toPath()));
			} else {
				reply(exchange, 404, "Not found".getBytes(StandardCharsets.UTF_8));
			}
			return;
		}

		Map<String, String> form = readForm(exchange.getRequestBody());
		String answer;
		if (path.endsWith("/read.php")) {
			answer = answer(form.get("query"), false);
		} else if (path.endsWith("/write.php")) {
			answer = answer(form.get("query"), true);
		} else if (path.endsWith("/upload.php")) {
			answer = upload(form);
		} else {
			reply(exchange, 404, "Not found".getBytes(StandardCharsets.UTF_8));
			return;
		}
		reply(exchange, 200, answer.getBytes(StandardCharsets.UTF_8));
	}

	private static void reply(HttpExchange exchange, int code, byte[] body) throws IOException {
		exchange.sendResponseHeaders(code, body.length);
		OutputStream os = exchange.getResponseBody();
		os.write(body);
		os.close();
	}

	private static Map<String, String> readForm(InputStream in) throws IOException {
		ByteArrayOutputStream body = new ByteArrayOutputStream();
		in.transferTo(body);
		Map<String, String> form = new HashMap<>();
		for (String pair : body.toString(StandardCharsets.UTF_8).split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0) {
				form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
						URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
			}
		}
		return form;
	}

	/**
	 * Runs each query of the XML and answers 1 and the results, or 2 and the database's message.
	 */
	private String answer(String xml, boolean write) {
		try {
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			Element queries = factory.newDocumentBuilder().parse(new InputSource(new StringReader(xml))).getDocumentElement();
			Document out = factory.newDocumentBuilder().newDocument();
			Element results = out.createElement("results");
			out.appendChild(results);

			for (Element query : children(queries, "query")) {
				Element result = out.createElement("result");
				results.appendChild(result);
				if (write) {
					write(query, new HashMap<>(), result);
				} else {
					read(query, new HashMap<>(), result);
				}
			}

			StringWriter text = new StringWriter();
			TransformerFactory.newInstance().newTransformer().transform(new DOMSource(out), new StreamResult(text));
			return "1" + text;
		} catch (SQLException e) {
			return "2" + e.getMessage();
		} catch (Exception e) {
			return "2" + e;
		}
	}

	/** Adds a row element per row of the query, each with an extcol per sub, run for that row. */
	private void read(Element query, Map<String, String> parent, Element into) throws SQLException {
		Document out = into.getOwnerDocument();
		try (PreparedStatement st = prepare(query, parent, false); ResultSet rs = st.executeQuery()) {
			ResultSetMetaData meta = rs.getMetaData();
			List<Element> subs = children(query, "sub");
			while (rs.next()) {
				Element row = out.createElement("row");
				into.appendChild(row);
				Map<String, String> values = new LinkedHashMap<>();
				for (int i = 1; i <= meta.getColumnCount(); i++) {
					String label = meta.getColumnLabel(i);
					String value = Objects.toString(rs.getString(i), "");
					values.put(label, value);
					Element col = out.createElement("col");
					col.setAttribute("name", label);
					col.setTextContent(value);
					row.appendChild(col);
				}
				for (Element sub : subs) {
					Element extcol = out.createElement("extcol");
					row.appendChild(extcol);
					read(sub, values, extcol);
				}
			}
		}
	}

	/** Adds the statement's generated key as id, then a sub element per sub, run with @id@ bound to it. */
	private void write(Element query, Map<String, String> parent, Element into) throws SQLException {
		Document out = into.getOwnerDocument();
		String key = "0";
		try (PreparedStatement st = prepare(query, parent, true)) {
			st.executeUpdate();
			try (ResultSet keys = st.getGeneratedKeys()) {
				if (keys.next()) {
					key = keys.getString(1);
				}
			}
		}
		Element id = out.createElement("id");
		id.setTextContent(key);
		into.appendChild(id);

		Map<String, String> values = new HashMap<>();
		values.put("id", key);
		for (Element sub : children(query, "sub")) {
			Element subElm = out.createElement("sub");
			into.appendChild(subElm);
			write(sub, values, subElm);
		}
	}

	/** Prepares the main SQL of a query, each @label@ of the parent row bound as a parameter. */
	private PreparedStatement prepare(Element query, Map<String, String> parent, boolean keys) throws SQLException {
		String sql = children(query, "main").get(0).getTextContent();
		List<String> params = new ArrayList<>();
		Matcher m = LABEL.matcher(sql);
		StringBuffer bound = new StringBuffer();
		while (m.find()) {
			if (parent.containsKey(m.group(1))) {
				params.add(parent.get(m.group(1)));
				m.appendReplacement(bound, "?");
			}
		}
		m.appendTail(bound);

		PreparedStatement st = keys
				? db.prepareStatement(bound.toString(), Statement.RETURN_GENERATED_KEYS)
				: db.prepareStatement(bound.toString());
		for (int i = 0; i < params.size(); i++) {
			st.setString(i + 1, params.get(i));
		}
		return st;
	}

	private static List<Element> children(Element parent, String name) {
		List<Element> res = new ArrayList<>();
		for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
			if (n.getNodeName().equals(name)) {
				res.add((Element) n);
			}
		}
		return res;
	}

	/** Stores the Base64 content as folder/path/name; answers 1 and a word, or 0 and the reason. */
	private String upload(Map<String, String> form) {
		try {
			File dir = new File(files, form.get("path"));
			dir.mkdirs();
			Files.write(new File(dir, form.get("name")).toPath(), Base64.getMimeDecoder().decode(form.get("content")));
			return "1Berhasil";
		} catch (Exception e) {
			return "0Gagal menyimpan file: " + e.getMessage();
		}
	}
}
