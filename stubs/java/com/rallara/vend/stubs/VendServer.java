/*
 * Stands in for the app's vending server, which can't be had here. It does the real work in
 * memory: agents sign in and get a fresh key, every /phone call is checked against that key, sales
 * check and take the agent's balance, earn commission and are recorded with their own receipt
 * numbers, PINs and tokens; histories and reports are worked out from those records. The state
 * starts from the seed data file /vend-seed.json (stubs/data) and lives only in this process.
 *
 * It serves POST <base>/login and POST <base>/phone under the base path /v1 on 127.0.0.1, and
 * dispatches /phone on the body's "action". Request and response shapes follow the app's Retrofit
 * models (retrofit/models) and the JSON keys that the Volley report screens read. Only the JDK's
 * HTTP server and Gson are used.
 */
package com.rallara.vend.stubs;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.function.Predicate;

public final class VendServer {
    static final String BASE = "/v1";
    /** Commission that every sale earns, as a share of its amount. */
    static final BigDecimal COMMISSION_RATE = new BigDecimal("0.02");
    /** The prepaid transaction charge; the app shows the same 36 on its confirm dialog and receipt. */
    static final BigDecimal PREPAID_CHARGE = new BigDecimal("36");
    /** The app refuses receipts below 30 worth of tokens after the charge, so 66 is the least sale. */
    static final BigDecimal PREPAID_MINIMUM = new BigDecimal("66");
    /** Energy price per kWh, after the levies and VAT below are taken out. */
    static final BigDecimal TARIFF = new BigDecimal("25.00");
    /** Levies carried on a token, as shares of the token amount; VAT is worked out on its own. */
    static final String[] LEVY_NAMES = {"FuelEnergyCharge", "ForexCharge", "InflationAdjustment",
            "EPRACharge", "WARMACharge", "REPCharge"};
    static final BigDecimal[] LEVY_RATES = {new BigDecimal("0.060"), new BigDecimal("0.012"),
            new BigDecimal("0.005"), new BigDecimal("0.003"), new BigDecimal("0.001"), new BigDecimal("0.020")};
    static final BigDecimal AIRTIME_MINIMUM = new BigDecimal("5");
    static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final String[] OPERATORS = {"Safaricom", "Airtel", "Telkom"};
    static final Map<String, String> USSD = Map.of("Safaricom", "*141*", "Airtel", "*130*", "Telkom", "*130*");

    private final HttpServer http;
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final SecureRandom random = new SecureRandom();
    private State state;

    private VendServer(HttpServer http) {
        this.http = http;
        this.state = load();
    }

    /** Binds 127.0.0.1:port, serves under /v1 and returns the running server. */
    public static VendServer start(int port) {
        try {
            HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            VendServer server = new VendServer(http);
            http.createContext(BASE, server::handle);
            http.start();
            return server;
        } catch (IOException e) {
            throw new UncheckedIOException("Cannot bind 127.0.0.1:" + port, e);
        }
    }

    public void stop() {
        http.stop(0);
    }

    /** Reloads the seed data, dropping every session, sale, pending payment and used RFN. */
    public synchronized void reset() {
        state = load();
    }

    // ---------------------------------------------------------------- HTTP

    private void handle(HttpExchange ex) throws IOException {
        int code = 200;
        JsonElement out;
        try {
            String path = ex.getRequestURI().getPath();
            while (path.length() > 1 && path.endsWith("/")) path = path.substring(0, path.length() - 1);
            JsonObject body = null;
            if (!"POST".equalsIgnoreCase(ex.getRequestMethod())) {
                code = 405;
                out = error("Method not allowed");
            } else if (!path.equals(BASE + "/login") && !path.equals(BASE + "/phone")) {
                code = 404;
                out = error("Not found");
            } else if ((body = readBody(ex)) == null) {
                code = 400;
                out = error("Bad request");
            } else if (path.equals(BASE + "/login")) {
                out = login(body);
            } else {
                synchronized (this) {
                    Agent agent = authorise(body);
                    if (agent == null) {
                        code = 401;
                        out = error("Invalid token");
                    } else {
                        out = phone(agent, str(body, "action"), body);
                        if (out == null) {
                            code = 400;
                            out = error("Unknown action");
                        }
                    }
                }
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            code = 500;
            out = error("Server error");
        }
        byte[] bytes = gson.toJson(out).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
        ex.close();
    }

    private static JsonObject readBody(HttpExchange ex) {
        try (Reader reader = new InputStreamReader(ex.getRequestBody(), StandardCharsets.UTF_8)) {
            JsonElement element = JsonParser.parseReader(reader);
            return element.isJsonObject() ? element.getAsJsonObject() : null;
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }

    private static JsonObject error(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("error", message);
        return o;
    }

    private JsonElement phone(Agent a, String action, JsonObject b) {
        if (action == null) return null;
        switch (action) {
            case "balance": return balance(a);
            case "changepassword": return changePassword(a, b);
            case "movecommision": return moveCommission(a);
            case "movecommissionmpesa": return moveCommissionMpesa(a, b);
            case "airtimebuy": return airtime(a, b, true);
            case "airtimebuypinless": return airtime(a, b, false);
            case "airtimetransactions": return history(a, AirtimeTx.class);
            case "verify": return verifyMeter(b);
            case "vend": return vendPrepaid(a, b);
            case "transactions": return history(a, PrepaidTx.class);
            case "verify_postpaid": return verifyPostpaid(b);
            case "paybill": return payBill(a, b);
            case "postpaid_transactions": return history(a, PostpaidTx.class);
            case "nhifprepare": return nhifPrepare(a, b);
            case "nhifpay": return nhifPay(a, b);
            case "nhiftransactions": return history(a, NhifTx.class);
            case "tvbill": return tvBill(a, b);
            case "tvtransactions": return history(a, TvTx.class);
            case "rfn": return rfn(a, b, "equity");
            case "mpesarfn": return rfn(a, b, "mpesa");
            case "endofday": {
                LocalDateTime from = LocalDate.now().atStartOfDay();
                return report(a, "End of Day Report", from, r -> !r.at.isBefore(from));
            }
            case "endofmonth": {
                LocalDateTime from = LocalDate.now().withDayOfMonth(1).atStartOfDay();
                return report(a, "End of Month Report", from, r -> !r.at.isBefore(from));
            }
            case "zreport": {
                long since = a.zSeq;
                return report(a, "Z Report", a.zFrom, r -> r.seq > since);
            }
            case "resetzreport": return resetZReport(a);
            default: return null;
        }
    }

    // ---------------------------------------------------------------- sign in, account

    private synchronized JsonObject login(JsonObject b) {
        Agent a = state.agents.get(nz(str(b, "u")));
        String password = b.has("p") && !b.get("p").isJsonNull() ? b.get("p").getAsString() : null;
        if (a == null || password == null || !password.equals(a.password)) {
            return res(1, "Invalid username or password");
        }
        a.key = hex(16);
        JsonObject r = res(0, "Success");
        r.addProperty("key", a.key);
        r.addProperty("balance", money(a.balance));
        r.addProperty("userLevel", a.userLevel);
        return r;
    }

    /** The agent named by u when key is the key of its current session, else null. */
    private Agent authorise(JsonObject b) {
        Agent a = state.agents.get(nz(str(b, "u")));
        String key = str(b, "key");
        return a != null && a.key != null && a.key.equals(key) ? a : null;
    }

    private JsonObject balance(Agent a) {
        JsonObject r = res(0, "Success");
        r.addProperty("balance", money(a.balance));
        r.addProperty("commision", money(a.commission));
        return r;
    }

    private JsonObject changePassword(Agent a, JsonObject b) {
        String oldPassword = str(b, "oldpassword");
        String newPassword = str(b, "newpassword");
        if (oldPassword == null || !oldPassword.equals(a.password)) return res(1, "Old password is incorrect");
        if (newPassword == null || newPassword.isEmpty()) return res(1, "New password cannot be empty");
        a.password = newPassword;
        a.key = null; // the session ends; the app signs out and asks for the new password
        return res(0, "Password changed successfully, please sign in again");
    }

    private JsonObject moveCommission(Agent a) {
        if (a.commission.signum() <= 0) return res(1, "You have no commission to move");
        BigDecimal moved = a.commission;
        a.balance = a.balance.add(moved);
        a.commission = BigDecimal.ZERO.setScale(2);
        return res(0, "Commission of Ksh " + money(moved) + " moved to your wallet. New balance: Ksh " + money(a.balance));
    }

    private JsonObject moveCommissionMpesa(Agent a, JsonObject b) {
        BigDecimal amount = amount(str(b, "amount"));
        if (amount == null) return res(1, "Invalid amount");
        if (amount.compareTo(a.commission) > 0) {
            return res(1, "Insufficient commission. Your commission is Ksh " + money(a.commission));
        }
        a.commission = a.commission.subtract(amount);
        return res(0, "Ksh " + money(amount) + " of commission sent to M-Pesa. Commission left: Ksh " + money(a.commission));
    }

    private JsonObject rfn(Agent a, JsonObject b, String bank) {
        String ref = str(b, "rfn");
        if (ref == null || ref.isEmpty()) return res(1, "Please provide the RFN");
        Deposit d = state.deposits.get(ref.toUpperCase(Locale.ROOT));
        if (d == null || !bank.equals(d.bank)) return res(1, "RFN " + ref + " not found");
        if (d.used) return res(1, "RFN " + ref + " has already been used");
        d.used = true;
        a.balance = a.balance.add(d.amount);
        return res(0, "Ksh " + money(d.amount) + " credited to your account. New balance: Ksh " + money(a.balance));
    }

    // ---------------------------------------------------------------- airtime

    private JsonObject airtime(Agent a, JsonObject b, boolean pin) {
        String operator = operator(str(b, "operator"));
        if (operator == null) return res(1, "Unknown operator");
        BigDecimal amount = amount(str(b, "amount"));
        if (amount == null || amount.stripTrailingZeros().scale() > 0) return res(1, "Invalid amount");
        String phone = nz(str(b, "mobileno"));
        if (!pin && phone.isEmpty()) return res(1, "Please provide the phone number");
        if (!pin && amount.compareTo(AIRTIME_MINIMUM) < 0) return res(1, "Amount cannot be less than Ksh. 5/-.");
        String face = amount.toBigInteger().toString();
        if (a.balance.compareTo(amount) < 0) {
            JsonObject t = declined(a);
            t.addProperty("operator", operator);
            t.addProperty("amount", face);
            t.addProperty("type", pin ? "pin" : "pinless");
            t.addProperty("mobileno", phone);
            return declinedRes(t);
        }
        AirtimeTx t = record(a, new AirtimeTx(), amount);
        t.id = String.valueOf(t.transactionId);
        t.operator = operator;
        t.amount = face;
        t.type = pin ? "pin" : "pinless";
        t.receiptno = code("AT");
        t.mobileno = phone;
        if (pin) {
            t.pincode = digits(16);
            t.serial = digits(12);
            t.help = "To recharge dial " + USSD.get(operator) + t.pincode + "#";
            t.msg = operator + " airtime PIN of Ksh " + face;
        } else {
            t.help = "Ksh " + face + " " + operator + " airtime sent to " + phone;
            t.msg = t.help;
        }
        JsonObject r = res(0, pin ? "Airtime PIN bought successfully" : "Airtime sent successfully");
        r.add("transaction", gson.toJsonTree(t));
        return r;
    }

    private static String operator(String name) {
        if (name == null) return null;
        for (String o : OPERATORS) if (o.equalsIgnoreCase(name.trim())) return o;
        return null;
    }

    // ---------------------------------------------------------------- electricity

    private JsonObject verifyMeter(JsonObject b) {
        Meter m = state.meters.get(nz(str(b, "meter")));
        if (m == null) return res(1, "Meter number " + nz(str(b, "meter")) + " not found");
        JsonObject r = res(0, "Success");
        r.addProperty("customerName", m.customerName);
        return r;
    }

    private JsonObject vendPrepaid(Agent a, JsonObject b) {
        Meter m = state.meters.get(nz(str(b, "meter")));
        if (m == null) return res(1, "Meter number " + nz(str(b, "meter")) + " not found");
        BigDecimal total = amount(str(b, "amount"));
        if (total == null) return res(1, "Invalid amount");
        if (total.compareTo(PREPAID_MINIMUM) < 0) return res(1, "Amount must be at least " + PREPAID_MINIMUM);
        if (a.balance.compareTo(total) < 0) {
            JsonObject t = declined(a);
            t.addProperty("meterNo", m.meter);
            t.addProperty("customerName", m.customerName);
            t.addProperty("totalAmount", money(total));
            return declinedRes(t);
        }
        BigDecimal upstream = total.subtract(PREPAID_CHARGE);
        BigDecimal vat = upstream.multiply(new BigDecimal("16")).divide(new BigDecimal("116"), 2, RoundingMode.HALF_UP);
        List<Map<String, String>> fixed = new ArrayList<>();
        BigDecimal energy = upstream.subtract(vat);
        for (int i = 0; i < LEVY_NAMES.length; i++) {
            BigDecimal levy = upstream.multiply(LEVY_RATES[i]).setScale(2, RoundingMode.HALF_UP);
            energy = energy.subtract(levy);
            fixed.add(Map.of(LEVY_NAMES[i], money(levy)));
        }
        fixed.add(Map.of("VAT", money(vat)));

        PrepaidTx t = record(a, new PrepaidTx(), total);
        t.meterNo = m.meter;
        t.customerName = m.customerName;
        t.totalAmount = money(total);
        t.upstreamAmount = money(upstream);
        t.stdTokenAmt = money(energy);
        t.stdTokenTax = money(vat);
        t.units = energy.divide(TARIFF, 2, RoundingMode.HALF_UP).toPlainString();
        t.token = digits(20);
        t.stdTokenRctNum = code("KP");
        t.ref = "VND" + t.transactionId;
        t.fixed = fixed;
        t.balAfter = money(a.balance);
        t.msg = "Token for meter " + m.meter + " issued";
        JsonObject r = res(0, "Token purchased successfully");
        r.add("transaction", gson.toJsonTree(t));
        return r;
    }

    private JsonObject verifyPostpaid(JsonObject b) {
        Account acc = state.postpaid.get(nz(str(b, "account_no")));
        if (acc == null) return res(1, "Account number " + nz(str(b, "account_no")) + " not found");
        JsonObject r = res(0, "Success");
        r.addProperty("customerName", acc.customerName);
        r.addProperty("customer_balance", money(acc.balance));
        return r;
    }

    private JsonObject payBill(Agent a, JsonObject b) {
        Account acc = state.postpaid.get(nz(str(b, "account_no")));
        if (acc == null) return res(1, "Account number " + nz(str(b, "account_no")) + " not found");
        BigDecimal amount = amount(str(b, "amount"));
        if (amount == null) return res(1, "Invalid amount");
        if (a.balance.compareTo(amount) < 0) {
            JsonObject t = declined(a);
            t.addProperty("accountNo", acc.account);
            t.addProperty("customerName", acc.customerName);
            t.addProperty("amount", money(amount));
            return declinedRes(t);
        }
        acc.balance = acc.balance.subtract(amount);
        PostpaidTx t = record(a, new PostpaidTx(), amount);
        t.accountNo = acc.account;
        t.customerName = acc.customerName;
        t.amount = money(amount);
        t.rctNum = code("KB");
        t.ref = "VND" + t.transactionId;
        t.balAfter = money(a.balance);
        t.msg = "Bill payment received. Account balance: Ksh " + money(acc.balance);
        JsonObject r = res(0, "Bill paid successfully");
        r.add("transaction", gson.toJsonTree(t));
        return r;
    }

    // ---------------------------------------------------------------- NHIF

    private JsonObject nhifPrepare(Agent a, JsonObject b) {
        String number = nz(str(b, "account_number"));
        Member m = null;
        for (Member x : state.members) {
            if (x.account.equalsIgnoreCase(number) || x.idNumber.equals(number)) m = x;
        }
        if (m == null) return res(1, "NHIF account " + number + " not found");
        BigDecimal amount = amount(str(b, "amount"));
        if (amount == null || amount.stripTrailingZeros().scale() > 0) return res(1, "Invalid amount");
        Pending p = new Pending();
        p.agent = a.username;
        p.member = m;
        p.amount = amount.intValueExact();
        p.phone = nz(str(b, "phone")).isEmpty() ? m.phone : str(b, "phone");
        p.corporate = bool(b, "is_corporate");
        p.penalty = bool(b, "is_penalty");
        p.id = "NT" + digits(10);
        state.pending.put(p.id, p);
        JsonObject r = res(0, "Please confirm the payment for " + m.names);
        r.addProperty("transaction_id", p.id);
        r.add("response", nhifResponse(p, null, null));
        return r;
    }

    private JsonObject nhifPay(Agent a, JsonObject b) {
        String id = nz(str(b, "transaction_id"));
        Pending p = state.pending.get(id);
        if (p == null || !p.agent.equals(a.username)) return res(1, "NHIF transaction " + id + " not found");
        BigDecimal amount = new BigDecimal(p.amount);
        if (a.balance.compareTo(amount) < 0) {
            return res(1, "Insufficient balance. Your balance is Ksh " + money(a.balance));
        }
        state.pending.remove(id);
        NhifTx t = record(a, new NhifTx(), amount);
        t.id = String.valueOf(t.transactionId);
        t.account_no = p.member.account;
        t.amount = p.amount;
        t.receipt_no = code("NH");
        t.msg = "NHIF payment of Ksh " + p.amount + " received for " + p.member.names;
        JsonObject resp = nhifResponse(p, t.receipt_no, t.date);
        JsonObject stored = resp.deepCopy(); // the history's resp reads Amount and Penalty as numbers
        stored.addProperty("Amount", p.amount);
        stored.addProperty("Penalty", p.penalty ? p.amount : 0);
        JsonObject req = new JsonObject();
        req.addProperty("TransactionID", p.id);
        req.addProperty("PhoneNumber", p.phone);
        req.addProperty("Amount", p.amount);
        req.addProperty("IsCorporate", p.corporate);
        t.extra = new JsonObject();
        t.extra.addProperty("name", p.member.names);
        t.extra.add("resp", stored);
        t.extra.add("req", req);
        t.extra.addProperty("is_corporate", p.corporate);
        t.extra.addProperty("is_penalty", p.penalty);
        JsonObject r = res(0, t.msg);
        r.addProperty("transaction_id", p.id);
        r.add("response", resp);
        return r;
    }

    /** The "response" object of nhifprepare and nhifpay; the receipt fields once paid. */
    private static JsonObject nhifResponse(Pending p, String receipt, String date) {
        JsonObject o = new JsonObject();
        o.addProperty("AccountNames", p.member.names);
        o.addProperty("Names", p.member.names);
        o.addProperty("AccountNumber", p.member.account);
        o.addProperty("ID", p.member.idNumber);
        o.addProperty("PhoneNumber", p.phone);
        o.addProperty("Amount", p.amount);
        o.addProperty("CustomerAmount", p.amount);
        o.addProperty("Penalty", String.valueOf(p.penalty ? p.amount : 0));
        o.addProperty("IsCorporate", p.corporate);
        o.addProperty("TransactionID", p.id);
        if (receipt != null) {
            o.addProperty("ReceiptNumber", receipt);
            o.addProperty("ReferenceNumber", p.id);
            o.addProperty("TransactionDate", date);
        }
        return o;
    }

    // ---------------------------------------------------------------- TV

    private JsonObject tvBill(Agent a, JsonObject b) {
        TvAccount acc = state.tv.get(nz(str(b, "account_no")));
        if (acc == null) return res(1, "TV account " + nz(str(b, "account_no")) + " not found");
        BigDecimal amount = amount(str(b, "amount"));
        if (amount == null) return res(1, "Invalid amount");
        String operator = nz(str(b, "operator")).isEmpty() ? acc.operator : str(b, "operator");
        String name = nz(str(b, "account_name")).isEmpty() ? acc.name : str(b, "account_name");
        if (a.balance.compareTo(amount) < 0) {
            JsonObject t = declined(a);
            t.addProperty("account_no", acc.account);
            t.addProperty("account_name", name);
            t.addProperty("operator", operator);
            t.addProperty("amount", money(amount));
            return declinedRes(t);
        }
        TvTx t = record(a, new TvTx(), amount);
        t.id = t.transactionId;
        t.account_no = acc.account;
        t.account_name = name;
        t.operator = operator;
        t.amount = money(amount);
        t.receiptno = code("TV");
        t.msg = operator + " bill of Ksh " + t.amount + " paid for account " + acc.account;
        JsonObject r = res(0, "TV bill paid successfully");
        r.add("transaction", gson.toJsonTree(t));
        return r;
    }

    // ---------------------------------------------------------------- reports

    private JsonObject report(Agent a, String title, LocalDateTime from, Predicate<Rec> in) {
        int prepaidCount = 0, postpaidCount = 0;
        BigDecimal prepaidSum = BigDecimal.ZERO, postpaidSum = BigDecimal.ZERO, airtimeSum = BigDecimal.ZERO;
        Map<String, TreeMap<Integer, int[]>> pins = new TreeMap<>();
        for (Rec r : state.records) {
            if (!r.agent.equals(a.username) || !in.test(r)) continue;
            if (r instanceof PrepaidTx) {
                prepaidCount++;
                prepaidSum = prepaidSum.add(r.value);
            } else if (r instanceof PostpaidTx) {
                postpaidCount++;
                postpaidSum = postpaidSum.add(r.value);
            } else if (r instanceof AirtimeTx && "pin".equals(((AirtimeTx) r).type)) {
                int face = r.value.intValue();
                int[] n = pins.computeIfAbsent(((AirtimeTx) r).operator, k -> new TreeMap<>())
                        .computeIfAbsent(face, k -> new int[2]);
                n[0]++;
                n[1] += face;
                airtimeSum = airtimeSum.add(r.value);
            }
        }
        List<JsonObject> pinList = new ArrayList<>();
        pins.forEach((operator, byFace) -> byFace.forEach((face, n) -> {
            JsonObject p = new JsonObject();
            p.addProperty("operator", operator);
            p.addProperty("amounts", face);
            p.addProperty("num_pins", n[0]);
            p.addProperty("amount_sum", n[1]);
            pinList.add(p);
        }));
        JsonObject airtime = new JsonObject();
        airtime.add("pins", gson.toJsonTree(pinList));
        airtime.addProperty("total_amount", money(airtimeSum));
        JsonObject r = res(0, "Success");
        r.addProperty("title", title);
        r.addProperty("vendor", a.vendor);
        r.addProperty("fromdate", DATE.format(from));
        r.addProperty("todate", DATE.format(LocalDateTime.now()));
        r.addProperty("balance", money(a.balance));
        r.addProperty("commision", money(a.commission));
        r.add("prepaidelec", totals(prepaidCount, prepaidSum));
        r.add("postpaidelec", totals(postpaidCount, postpaidSum));
        r.add("airtime", airtime);
        return r;
    }

    private static JsonObject totals(int count, BigDecimal sum) {
        JsonObject o = new JsonObject();
        o.addProperty("total_count", String.valueOf(count));
        o.addProperty("total_sum", money(sum));
        return o;
    }

    private JsonObject resetZReport(Agent a) {
        a.zSeq = state.seq;
        a.zFrom = LocalDateTime.now();
        return res(0, "Z report reset. A new Z period starts at " + DATE.format(a.zFrom));
    }

    // ---------------------------------------------------------------- records

    /** Lists the agent's own records of one kind, newest first. */
    private JsonObject history(Agent a, Class<? extends Rec> kind) {
        List<Rec> mine = new ArrayList<>();
        for (int i = state.records.size() - 1; i >= 0; i--) {
            Rec r = state.records.get(i);
            if (kind.isInstance(r) && r.agent.equals(a.username)) mine.add(r);
        }
        JsonObject res = res(0, mine.isEmpty() ? "You have no transactions yet" : mine.size() + " transactions found");
        res.add("transactions", gson.toJsonTree(mine));
        return res;
    }

    /** Takes the amount from the agent's balance, earns commission and stores a new record. */
    private <T extends Rec> T record(Agent a, T r, BigDecimal amount) {
        a.balance = a.balance.subtract(amount);
        a.commission = a.commission.add(amount.multiply(COMMISSION_RATE).setScale(2, RoundingMode.HALF_UP));
        r.agent = a.username;
        r.seq = ++state.seq;
        r.at = LocalDateTime.now();
        r.value = amount;
        r.transactionId = state.nextId++;
        r.date = DATE.format(r.at);
        r.vendor = a.vendor;
        r.status = 1;
        state.records.add(r);
        return r;
    }

    /** The transaction object of a sale refused for a short balance: status 2 with a message. */
    private JsonObject declined(Agent a) {
        JsonObject t = new JsonObject();
        t.addProperty("status", 2);
        t.addProperty("msg", "Insufficient balance. Your balance is Ksh " + money(a.balance));
        t.addProperty("vendor", a.vendor);
        t.addProperty("date", DATE.format(LocalDateTime.now()));
        return t;
    }

    private static JsonObject declinedRes(JsonObject transaction) {
        JsonObject r = res(0, transaction.get("msg").getAsString());
        r.add("transaction", transaction);
        return r;
    }

    // ---------------------------------------------------------------- small helpers

    private static JsonObject res(int status, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("msg", msg);
        return o;
    }

    private static String str(JsonObject b, String key) {
        JsonElement e = b.get(key);
        return e == null || e.isJsonNull() || !e.isJsonPrimitive() ? null : e.getAsString().trim();
    }

    private static boolean bool(JsonObject b, String key) {
        return "true".equalsIgnoreCase(str(b, key));
    }

    private static String nz(String s) {
        return s == null ? "" : s;
    }

    /** A positive amount with at most two decimals, or null. */
    private static BigDecimal amount(String s) {
        try {
            BigDecimal v = new BigDecimal(s);
            return v.signum() > 0 && v.stripTrailingZeros().scale() <= 2 ? v.setScale(2, RoundingMode.UNNECESSARY) : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static String money(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    /** Random digits, never handed out before in this state. */
    private String digits(int n) {
        String s;
        do {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < n; i++) sb.append((char) ('0' + random.nextInt(10)));
            s = sb.toString();
        } while (!state.issued.add(s));
        return s;
    }

    /** A receipt number: a two-letter prefix and eight random capitals and digits, unique. */
    private String code(String prefix) {
        String alphabet = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
        String s;
        do {
            StringBuilder sb = new StringBuilder(prefix);
            for (int i = 0; i < 8; i++) sb.append(alphabet.charAt(random.nextInt(alphabet.length())));
            s = sb.toString();
        } while (!state.issued.add(s));
        return s;
    }

    // ---------------------------------------------------------------- state and seed

    private State load() {
        Seed seed;
        try (InputStream in = VendServer.class.getResourceAsStream("/vend-seed.json")) {
            if (in == null) throw new IllegalStateException("Seed data /vend-seed.json is not on the classpath");
            seed = gson.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Seed.class);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        State s = new State();
        LocalDateTime now = LocalDateTime.now();
        for (Agent a : seed.agents) {
            a.balance = a.balance.setScale(2, RoundingMode.HALF_UP);
            a.commission = a.commission.setScale(2, RoundingMode.HALF_UP);
            a.zFrom = now;
            s.agents.put(a.username, a);
        }
        for (Meter m : seed.prepaidMeters) s.meters.put(m.meter, m);
        for (Account acc : seed.postpaidAccounts) s.postpaid.put(acc.account, acc);
        s.members.addAll(seed.nhifMembers);
        for (TvAccount t : seed.tvAccounts) s.tv.put(t.account, t);
        for (Deposit d : seed.deposits) s.deposits.put(d.ref.toUpperCase(Locale.ROOT), d);
        return s;
    }

    private static final class State {
        final Map<String, Agent> agents = new LinkedHashMap<>();
        final Map<String, Meter> meters = new HashMap<>();
        final Map<String, Account> postpaid = new HashMap<>();
        final List<Member> members = new ArrayList<>();
        final Map<String, TvAccount> tv = new HashMap<>();
        final Map<String, Deposit> deposits = new HashMap<>();
        final Map<String, Pending> pending = new HashMap<>();
        final List<Rec> records = new ArrayList<>();
        final Set<String> issued = new HashSet<>();
        long seq;
        int nextId = 1001;
    }

    private static final class Seed {
        List<Agent> agents;
        List<Meter> prepaidMeters;
        List<Account> postpaidAccounts;
        List<Member> nhifMembers;
        List<TvAccount> tvAccounts;
        List<Deposit> deposits;
    }

    private static final class Agent {
        String username, password, userLevel, vendor;
        BigDecimal balance, commission;
        transient String key;
        /** The Z period holds the records after this sequence number, since zFrom. */
        transient long zSeq;
        transient LocalDateTime zFrom;
    }

    private static final class Meter {
        String meter, customerName;
    }

    private static final class Account {
        String account, customerName;
        BigDecimal balance;
    }

    private static final class Member {
        String account, idNumber, names, phone;
    }

    private static final class TvAccount {
        String account, name, operator;
    }

    private static final class Deposit {
        String ref, bank;
        BigDecimal amount;
        boolean used;
    }

    private static final class Pending {
        String id, agent, phone;
        Member member;
        int amount;
        boolean corporate, penalty;
    }

    // ---------------------------------------------------------------- records as the app reads them

    /** A completed sale. Transient fields stay on the server; the others are the app's JSON keys. */
    private abstract static class Rec {
        transient String agent;
        transient long seq;
        transient LocalDateTime at;
        transient BigDecimal value;
        int status, transactionId;
        String date, vendor;
    }

    /** retrofit/models/vend/airtime/Transaction. */
    private static final class AirtimeTx extends Rec {
        String id, msg, pincode, operator, amount, serial, type, help, receiptno, mobileno;
    }

    /** retrofit/models/vend/electricity/prepaid/Transaction. */
    private static final class PrepaidTx extends Rec {
        String meterNo, balAfter, stdTokenTax, stdTokenAmt, units, token, stdTokenRctNum, totalAmount, ref,
                customerName, msg, upstreamAmount;
        List<Map<String, String>> fixed;
    }

    /** retrofit/models/vend/electricity/postpaid/PostpaidTransaction. */
    private static final class PostpaidTx extends Rec {
        String accountNo, balAfter, amount, ref, customerName, msg, rctNum;
    }

    /** retrofit/models/vend/nhif/Transaction. */
    private static final class NhifTx extends Rec {
        String account_no, id, msg, receipt_no;
        int amount;
        JsonObject extra;
    }

    /** retrofit/models/vend/tv/Transaction. */
    private static final class TvTx extends Rec {
        Integer id;
        String account_no, account_name, receiptno, amount, operator, msg;
    }
}
