// Stand-in for the app's PHP server, which cannot be had here: one HTTPS server on this machine
// (127.0.0.1:443) that answers every URL the app calls, by path, computing each answer from
// stubs/server/data.json and the request, and keeping in memory what is sent to it (new
// enquiries, new passwords). The hosts file beside this one points the app's host names here.
package stubserver

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpsConfigurator
import com.sun.net.httpserver.HttpsServer
import java.io.File
import java.io.FileInputStream
import java.net.BindException
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.KeyStore
import java.time.LocalDate
import java.util.concurrent.Executors
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import org.json.JSONArray
import org.json.JSONObject

object StubServer {
    private var server: HttpsServer? = null
    private lateinit var data: JSONObject

    /** Starts the server once for this JVM: the data file and keystore come from system properties. */
    @JvmStatic
    @Synchronized
    fun start() {
        if (server != null) return
        data = JSONObject(File(System.getProperty("stub.data")).readText())
        val password = "changeit".toCharArray()
        val keyStore = KeyStore.getInstance("PKCS12")
        FileInputStream(System.getProperty("stub.keystore")).use { keyStore.load(it, password) }
        val keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm())
        keys.init(keyStore, password)
        val ssl = SSLContext.getInstance("TLS")
        ssl.init(keys.keyManagers, null, null)
        val https = try {
            HttpsServer.create(InetSocketAddress("127.0.0.1", 443), 0)
        } catch (e: BindException) {
            return // another class loader of this JVM (a second Robolectric sandbox) already serves
        }
        https.httpsConfigurator = HttpsConfigurator(ssl)
        https.executor = Executors.newCachedThreadPool { Thread(it).apply { isDaemon = true } }
        https.createContext("/") { exchange -> reply(exchange) }
        https.start()
        server = https
    }

    private fun reply(exchange: HttpExchange) {
        exchange.use {
            // The scripts that take a posted form read its body, as PHP's $_POST does; the others read the query.
            val params = form(if (exchange.requestURI.path in posted) exchange.requestBody.readBytes().toString(Charsets.UTF_8)
                else exchange.requestURI.rawQuery)
            val body = synchronized(this) { answer(exchange.requestURI.path, params) }
            val bytes = (body ?: "Not Found").toByteArray()
            exchange.responseHeaders.add("Content-Type", "text/html; charset=UTF-8")
            exchange.sendResponseHeaders(if (body == null) 404 else 200, bytes.size.toLong())
            exchange.responseBody.write(bytes)
        }
    }

    private val posted = setOf("/AndroidScripts/signin.php", "/lms/AndroidScripts/signin.php",
        "/AndroidScripts/updatepassword.php", "/AndroidScripts/createenquirynew.php")

    private fun form(text: String?): Map<String, String> =
        (text ?: "").split("&").filter { it.isNotEmpty() }.associate {
            val pair = it.split("=", limit = 2)
            URLDecoder.decode(pair[0], "UTF-8") to URLDecoder.decode(pair.getOrElse(1) { "" }, "UTF-8")
        }

    private fun answer(path: String, q: Map<String, String>): String? = when (path) {
        "/AndroidScripts/signin.php" -> promoterSignIn(q["mob"], q["password"])
        "/lms/AndroidScripts/signin.php" -> studentSignIn(q["mob"], q["password"])
        "/AndroidScripts/fetchcategories.php" -> names(list("categories")).toString()
        "/AndroidScripts/fetchcourses.php" ->
            names(list("categories").find { it.getString("name") == q["course"] }?.let { objects(it.getJSONArray("courses")) }
                ?: emptyList()).toString()
        "/AndroidScripts/createenquirynew.php" -> createEnquiry(q)
        "/AndroidScripts/fetchenquiries.php" ->
            JSONArray(enquiriesOf(q["id"]).map { copy(it, "aadhaar_image") }).toString()
        "/AndroidScripts/fetchcommissiondata.php" -> {
            val enquiries = enquiriesOf(q["id"])
            val paid = enquiries.filter { it.getBoolean("commission_paid") }.sumOf { it.getInt("commission") }
            val total = enquiries.sumOf { it.getInt("commission") }
            JSONObject().put("total_commission", total).put("paid_commission", paid)
                .put("pending_commission", total - paid).toString()
        }
        "/AndroidScripts/fetchprofile.php" -> promoter(q["mob"])?.let { profile(it).toString() } ?: "No User Found"
        "/AndroidScripts/updatepassword.php" -> {
            val promoter = promoter(q["mob"])
            if (promoter == null || q["pass"].isNullOrEmpty()) "Failed"
            else { promoter.put("password", q["pass"]); "Success" }
        }
        "/AndroidScripts/fetchcommissionlist.php" ->
            JSONArray(list("categories").flatMap { objects(it.getJSONArray("courses")) }).toString()
        "/lms/AndroidScripts/fetchassignments.php" -> ofClass("assignments", q["class"])
        "/lms/AndroidScripts/fetchcirculars.php" -> data.getJSONArray("circulars").toString()
        "/lms/AndroidScripts/fetchtimetable.php" -> ofClass("timetables", q["class"])
        else -> null
    }

    private fun promoterSignIn(mob: String?, password: String?): String {
        if (mob.isNullOrEmpty() || password.isNullOrEmpty()) return "Error"
        val promoter = promoter(mob) ?: return "No User Found"
        if (promoter.getString("password") != password) return "Password or Username is Incorrect"
        return profile(promoter).toString()
    }

    private fun studentSignIn(mob: String?, password: String?): String {
        if (mob.isNullOrEmpty() || password.isNullOrEmpty()) return "Failed"
        val student = list("students").find { it.getString("mobile") == mob && it.getString("password") == password }
            ?: return "Wrong Credentials"
        if (!student.getBoolean("approved")) return "Not Approved"
        return copy(student, "password", "approved").toString()
    }

    private fun createEnquiry(q: Map<String, String>): String {
        val staffId = q["staffid"]?.toIntOrNull()
        if (staffId == null || q["name"].isNullOrEmpty() || q["phone"].isNullOrEmpty()) return "Failed"
        if (list("enquiries").any { it.getString("mobile") == q["phone"] || it.getString("aadhaar") == q["aadhaar"] }) {
            return "Duplicate"
        }
        val commission = list("categories").filter { it.getString("name") == q["category"] }
            .flatMap { objects(it.getJSONArray("courses")) }
            .find { it.getString("name") == q["course"] }?.getInt("commission") ?: 0
        data.getJSONArray("enquiries").put(JSONObject()
            .put("staffid", staffId).put("name", q["name"]).put("father_name", q["fname"])
            .put("mobile", q["phone"]).put("alternate_mobile", q["alternatePhone"] ?: "")
            .put("email", q["email"]).put("course", q["category"]).put("sub_course", q["course"])
            .put("city", q["city"]).put("aadhaar", q["aadhaar"]).put("aadhaar_image", q["aadhaarImage"])
            .put("date_added", LocalDate.now().toString()).put("status", "Pending")
            .put("remarks", q["remarks"] ?: "").put("commission", commission).put("commission_paid", false))
        return "Success"
    }

    private fun profile(promoter: JSONObject): JSONObject {
        val enquiries = enquiriesOf(promoter.getInt("id").toString())
        return copy(promoter, "password").put("totalenquiries", enquiries.size)
            .put("total_commission", enquiries.sumOf { it.getInt("commission") })
    }

    private fun ofClass(key: String, classId: String?): String =
        if (classId.isNullOrEmpty() || classId == "null") "Failed"
        else JSONArray(list(key).filter { it.getString("class_id") == classId }).toString()

    private fun promoter(mob: String?) = list("promoters").find { it.getString("mobile") == mob }

    private fun enquiriesOf(id: String?) = list("enquiries").filter { it.getInt("staffid").toString() == id }

    private fun list(key: String) = objects(data.getJSONArray(key))

    private fun objects(array: JSONArray) = (0 until array.length()).map { array.getJSONObject(it) }

    private fun names(items: List<JSONObject>) = JSONArray(items.map { JSONObject().put("name", it.getString("name")) })

    private fun copy(item: JSONObject, vararg without: String) =
        JSONObject(item.toString()).apply { without.forEach { remove(it) } }
}
