/*
 * Stand-in for the quiz server, which can't be had: serves the five pages the MIDlet asks for from
 * a quiz data file, and records sign-ups and feedback in signups.txt and feedback.txt in the
 * directory it runs in.
 *
 *   java stubs/server/QuizServer.java [port] [version] [quiz data file]
 *
 * port 8080, version 1.0.0 and stubs/server/quizzes.txt by default. The version is the app
 * version the quiz lists carry; serve another one to see the MIDlet's update prompt.
 */

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.FileWriter;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Writer;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QuizServer {
    private final List<String[]> quizzes = new ArrayList<>();
    private final Map<String, List<String[]>> questions = new HashMap<>();
    private final String version;
    private final String download;

    QuizServer(String dataFile, String version, int port) throws IOException {
        this.version = version;
        this.download = "http://localhost:" + port + "/quiz/quiz.jad";
        List<String[]> current = null;
        for (String line : Files.readAllLines(Paths.get(dataFile), StandardCharsets.UTF_8)) {
            String[] f = line.split("\\|");
            if (f[0].equals("quiz")) {
                quizzes.add(f);
                current = new ArrayList<>();
                questions.put(f[1], current);
            } else if (f[0].equals("question")) {
                current.add(f);
            }
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        QuizServer quiz = new QuizServer(args.length > 2 ? args[2] : "stubs/server/quizzes.txt", args.length > 1 ? args[1] : "1.0.0", port);
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/", quiz::handle);
        server.start();
        System.out.println("Quiz server on http://localhost:" + port + "/quiz/, version " + quiz.version);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String page = path.substring(path.lastIndexOf('/') + 1);
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            int eq = pair.indexOf('=');
            query.put(eq < 0 ? pair : pair.substring(0, eq), eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        System.out.println(exchange.getRequestURI());
        String body;
        if (page.equals("featured_quiz.php")) {
            List<String[]> featured = new ArrayList<>();
            for (String[] q : quizzes) {
                if (q.length > 4 && q[4].equals("featured")) {
                    featured.add(q);
                }
            }
            body = quizList(featured);
        } else if (page.equals("more_quiz.php")) {
            int start = Math.max(0, Integer.parseInt(query.get("start")));
            int end = Math.min(quizzes.size(), start + Integer.parseInt(query.get("end")));
            body = quizList(quizzes.subList(Math.min(start, end), end));
        } else if (page.equals("quizdetails.php") && questions.containsKey(query.get("quizid"))) {
            StringBuilder xml = new StringBuilder("<quizdetails>");
            for (String[] q : questions.get(query.get("quizid"))) {
                xml.append("<question text=\"").append(escape(q[1])).append("\" answer=\"").append(escape(q[2])).append("\">");
                for (int i = 3; i < q.length; i++) {
                    xml.append("<option text=\"").append(escape(q[i])).append("\"/>");
                }
                xml.append("</question>");
            }
            body = xml.append("</quizdetails>").toString();
        } else if (page.equals("signup.php")) {
            record("signups.txt", query.get("name") + "\t" + query.get("mobile") + "\t" + query.get("emailid"));
            body = "Thank you " + query.get("name") + ", you are signed up.";
        } else if (page.equals("Feedback.php")) {
            record("feedback.txt", query.get("name") + "\t" + query.get("email") + "\t" + query.get("feedback"));
            body = "Thank you for your feedback.";
        } else {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /**
     * The MIDlet's page index steps by 5 and it offers "More" while the page count is above the
     * index plus one, so the count is the all-quiz list's last page index.
     */
    private String quizList(List<String[]> list) {
        int pages = (quizzes.size() + 4) / 5 * 5;
        StringBuilder xml = new StringBuilder("<quizlist version=\"" + escape(version) + "\" share=\"" + download + "\" pages=\"" + pages + "\">");
        for (String[] q : list) {
            xml.append("<quiz id=\"").append(q[1]).append("\" title=\"").append(escape(q[2])).append("\" count=\"")
                    .append(questions.get(q[1]).size()).append("\" detail=\"").append(escape(q[3])).append("\"/>");
        }
        return xml.append("</quizlist>").toString();
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static synchronized void record(String file, String line) throws IOException {
        try (Writer out = new FileWriter(file, true)) {
            out.write(line + "\n");
        }
        System.out.println("recorded in " + file + ": " + line);
    }
}
