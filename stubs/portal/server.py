#!/usr/bin/env python3
"""Stand-in for two outside servers the app calls, for use on this machine only:

  * the temple portal's REST API (the server named by apiUrl in the TtdFilesVersionV1 config file,
    reached through coroutines/JioMartCoroutinesUtils): OTP sign-in on the sdn/ and mst/ session
    paths, sign-up, customer details, cart, pin-code look-up, WhatsApp opt-in and the My Orders /
    refunds endpoints (with each delivered order's invoice as a PDF and an order help page), and the portal's
    pages that the bundled menu, tab strip and deeplink table name by their path (dashboard, the home page; darshan, seva, ...);
  * the payment gateway's bank-account check (reached through coroutines/InfiBeamCoroutineUtils,
    address from paymentGatewayUrl in the same config file): an access token, then a penny drop.

Everything is worked out from the requests against an in-memory store (lost when the server stops).
OTPs are random and are not sent anywhere: each is written to this server's log as the SMS would
read, e.g. "SMS to +919876543210: 123456 is your OTP ...", and kept in an outbox that
GET /stub/sms_outbox?mobile_no=... lists (there is no phone here to receive it). A new customer's
account starts with a few past orders built from the catalogue below, so the order screens have something to show; every
later state (cancel, return, exchange, refunds, cart lines, orders placed at checkout) follows the requests.

Plain http on 127.0.0.1, port 80 by default (the app's certificate pinner rejects a port in the
API host, so apiUrl is host-only: "http://localhost"). Python 3 standard library only.

    python3 stubs/portal/server.py [--port 80] [--host 127.0.0.1]
"""
import argparse
import datetime as dt
import email.parser
import email.policy
import json
import re
import secrets
import sys
import threading
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlsplit, unquote

OTP_TTL = 600            # seconds an OTP stays valid
OTP_ATTEMPTS = 3         # wrong entries before the OTP is spent
OTP_RESENDS = 3          # resends allowed for one OTP request
TOKEN_TTL = 900          # seconds a gateway access token stays valid
RETURN_DAYS = 7          # days after delivery in which an item may be returned or exchanged

# Catalogue: sku -> product. Variants of one family (same "family") can replace each other.
CATALOGUE = {
    "490001": dict(name="Brass diya, small", family="diya", size="S", color="Gold", mrp=250, price=220, vertical="HOMEANDKITCHEN"),
    "490002": dict(name="Brass diya, medium", family="diya", size="M", color="Gold", mrp=250, price=230, vertical="HOMEANDKITCHEN"),
    "490003": dict(name="Brass diya, large", family="diya", size="L", color="Gold", mrp=300, price=270, vertical="HOMEANDKITCHEN"),
    "490011": dict(name="Silk dhoti, white", family="dhoti", size="M", color="White", mrp=900, price=799, vertical="FASHION"),
    "490012": dict(name="Silk dhoti, cream", family="dhoti", size="M", color="Cream", mrp=900, price=799, vertical="FASHION"),
    "490013": dict(name="Silk dhoti, white, large", family="dhoti", size="L", color="White", mrp=950, price=849, vertical="FASHION"),
    "490021": dict(name="Temple calendar 2027", family="calendar", size="", color="", mrp=120, price=120, vertical="BOOKS"),
    "490031": dict(name="Prasadam laddu box", family="laddu", size="", color="", mrp=200, price=200, vertical="GROCERIES"),
    "490041": dict(name="Sandalwood incense, 100 sticks", family="incense", size="100", color="", mrp=150, price=135, vertical="GROCERIES"),
    "490042": dict(name="Sandalwood incense, 200 sticks", family="incense", size="200", color="", mrp=280, price=250, vertical="GROCERIES"),
}

# Pin-code regions (first two digits) -> (state, verticals delivered there).
REGIONS = {
    "50": ("Telangana", ["GROCERIES", "FASHION", "HOMEANDKITCHEN", "BOOKS"]),
    "51": ("Andhra Pradesh", ["GROCERIES", "FASHION", "HOMEANDKITCHEN", "BOOKS"]),
    "52": ("Andhra Pradesh", ["GROCERIES", "FASHION", "HOMEANDKITCHEN", "BOOKS"]),
    "53": ("Andhra Pradesh", ["GROCERIES", "BOOKS"]),
    "56": ("Karnataka", ["GROCERIES", "FASHION", "BOOKS"]),
    "60": ("Tamil Nadu", ["GROCERIES", "FASHION", "HOMEANDKITCHEN"]),
    "40": ("Maharashtra", ["GROCERIES", "FASHION"]),
    "11": ("Delhi", ["GROCERIES", "BOOKS"]),
}

# Bank codes (first four letters of an IFSC) the gateway knows.
BANKS = {"SBIN": "State Bank of India", "HDFC": "HDFC Bank", "ICIC": "ICICI Bank", "UTIB": "Axis Bank",
         "CNRB": "Canara Bank", "PUNB": "Punjab National Bank", "BARB": "Bank of Baroda", "APGB": "Andhra Pragathi Grameena Bank"}

STATUS_FILTERS = [(1, "In progress"), (2, "Delivered"), (3, "Cancelled"), (4, "Returned"), (5, "Exchanged")]
TIME_FILTERS = [(1, "Last 30 days"), (2, "Last 6 months"), (3, "Last 12 months"), (4, "Older")]
CANCEL_REASONS = ["Ordered by mistake", "Found a better price", "Delivery is taking too long", "Other"]
RETURN_REASONS = ["Item damaged", "Item not as described", "Wrong item sent", "Other"]
EXCHANGE_REASONS = ["Size does not fit", "Wanted another colour", "Other"]

LOCK = threading.Lock()
STORE = dict(outbox={}, otps={}, customers={}, by_mobile={}, sessions={}, carts={}, orders={}, refunds={}, tokens={},
             next_customer=100001, next_order=7001, next_cart=5001, next_refund=1)


def now():
    return dt.datetime.now(dt.timezone.utc).replace(microsecond=0)


def fmt_day(t):
    return t.strftime("%d %b %Y") if t else ""


def log(msg):
    sys.stderr.write("[portal] %s\n" % msg)
    sys.stderr.flush()


class Fail(Exception):
    """A request the portal refuses: answered as {"status": "fail", "reason": {...}}."""

    def __init__(self, http, code, text):
        super().__init__(text)
        self.http, self.code, self.text = http, code, text


def ok(result):
    return 200, {"status": "success", "errCode": "", "result": result}


# ---------------------------------------------------------------------------------------------
# Sign-in, sessions and customers

def issue_otp(mobile):
    if not re.fullmatch(r"[6-9]\d{9}", mobile or ""):
        raise Fail(400, "INVALID_MOBILE", "Enter a valid 10-digit mobile number.")
    rk = secrets.token_hex(16)
    otp = "%06d" % secrets.randbelow(1000000)
    STORE["otps"][rk] = dict(mobile=mobile, otp=otp, expires=now() + dt.timedelta(seconds=OTP_TTL),
                             attempts=0, resends=0, used=False)
    send_sms(mobile, otp)
    return rk


def send_sms(mobile, otp):
    text = "%s is your OTP to sign in to the temple portal. It is valid for %d minutes." % (otp, OTP_TTL // 60)
    STORE["outbox"].setdefault(mobile, []).append(text)
    log("SMS to +91%s: %s" % (mobile, text))


def sms_outbox(q, h, body):
    """The texts this stand-in would have sent to a number (there is no phone to read them on)."""
    with LOCK:
        return ok({"mobile_no": q.get("mobile_no", ""), "messages": list(STORE["outbox"].get(q.get("mobile_no", ""), []))})


def live_otp(rk):
    req = STORE["otps"].get(rk or "")
    if req is None:
        raise Fail(400, "INVALID_RANDOM_KEY", "This OTP request is not known. Request a new OTP.")
    if req["used"]:
        raise Fail(400, "OTP_ALREADY_USED", "This OTP has already been used. Request a new OTP.")
    if req["expires"] < now():
        raise Fail(400, "OTP_EXPIRED", "The OTP has expired. Request a new OTP.")
    if req["attempts"] >= OTP_ATTEMPTS:
        raise Fail(400, "OTP_ATTEMPTS_EXCEEDED", "Too many wrong attempts. Request a new OTP.")
    return req


def check_otp(mobile, rk, otp):
    req = live_otp(rk)
    if req["mobile"] != mobile:
        raise Fail(400, "MOBILE_MISMATCH", "The mobile number does not match the OTP request.")
    if not secrets.compare_digest(req["otp"], otp or ""):
        req["attempts"] += 1
        left = OTP_ATTEMPTS - req["attempts"]
        if left <= 0:
            raise Fail(400, "OTP_ATTEMPTS_EXCEEDED", "Too many wrong attempts. Request a new OTP.")
        raise Fail(400, "OTP_MISMATCH", "The OTP you entered is incorrect. %d attempt%s left."
                   % (left, "" if left == 1 else "s"))
    req["used"] = True


def new_customer(mobile, first="", last="", email=""):
    cid = STORE["next_customer"]
    STORE["next_customer"] += 1
    t = now()
    STORE["customers"][cid] = dict(id=cid, mobile_no=mobile, firstname=first, lastname=last, email=email,
                                   gender="", date_of_birth="", created_time=t.isoformat(),
                                   updated_time=t.isoformat(), whatsapp_notify=False, whatsapp_source="")
    STORE["by_mobile"][mobile] = cid
    seed_orders(cid)
    return STORE["customers"][cid]


def new_session(cid, channel, merge_session):
    old = STORE["sessions"].pop(merge_session or "", None)
    if old is not None:
        log("session %s merged into the new session of customer %s" % (merge_session, cid))
    sid = secrets.token_hex(20)
    STORE["sessions"][sid] = dict(customer_id=cid, channel=channel or "", created=now())
    return sid


def session_json(sid, cid):
    s = STORE["sessions"][sid]
    return dict(id=sid, user_id=str(cid), customer_id=cid, channel=s["channel"], created_time=s["created"].isoformat())


def auth(headers):
    """The signed-in customer named by the userid and authtoken headers."""
    sid = headers.get("authtoken") or ""
    s = STORE["sessions"].get(sid)
    if s is None or str(s["customer_id"]) != (headers.get("userid") or "").strip():
        raise Fail(401, "SESSION_EXPIRED", "Your session has expired. Please sign in again.")
    return STORE["customers"][s["customer_id"]]


def your_details(c):
    full = (c["firstname"] + " " + c["lastname"]).strip()
    orders = STORE["orders"].get(c["id"], [])
    return dict(id=c["id"], mobile_no=c["mobile_no"], mobile_no_verified=True, firstname=c["firstname"],
                lastname=c["lastname"], display_name_full=full, display_name_short=c["firstname"],
                email=c["email"], email_verified=False, gender=c["gender"], date_of_birth=c["date_of_birth"],
                created_time=c["created_time"], updated_time=c["updated_time"], block_status="active",
                cod_allowed=True, is_employee=False, is_migrated=False, prime=False,
                preferred_billing_address=0, preferred_shipping_address=0,
                received_order_count=sum(1 for o in orders if o["delivered"]))


def initiate_login(q, h, body):
    with LOCK:
        rk = issue_otp(q.get("mobile_no"))
    return ok({"otp_details": {"random_key": rk, "otp_length": 6, "expires_in": OTP_TTL}})


def complete_login(prefix):
    def handler(q, h, body):
        mobile = q.get("mobile_no", "")
        with LOCK:
            req = STORE["otps"].get(q.get("rk", ""))
            cid = STORE["by_mobile"].get(mobile)
            if prefix == "mst" and cid is None and req is not None and req["mobile"] == mobile:
                # the mst/ sign-in is for registered customers; a new number signs up instead
                raise Fail(404, "CUSTOMER_NOT_FOUND", "No account is registered with this number. Please sign up.")
            check_otp(mobile, q.get("rk"), q.get("otp"))
            created = cid is None
            c = STORE["customers"][cid] if cid else new_customer(mobile)
            sid = new_session(c["id"], q.get("channel"), q.get("merge_session"))
            return ok({"session": session_json(sid, c["id"]), "new_customer": created})
    return handler


def resend_otp(q, h, body):
    with LOCK:
        req = live_otp(q.get("rk"))
        if req["resends"] >= OTP_RESENDS:
            raise Fail(429, "RESEND_LIMIT", "The OTP has been resent too many times. Request a new OTP.")
        req["resends"] += 1
        send_sms(req["mobile"], req["otp"])
        return ok({"otp_details": {"random_key": q.get("rk"), "resend_count": req["resends"]}})


def register(q, h, body):
    data = json_body(body)
    mobile = str(data.get("mobile_no", ""))
    first = str(data.get("firstname", "")).strip()
    email = str(data.get("email", "")).strip()
    if not first:
        raise Fail(400, "FIRSTNAME_REQUIRED", "Enter your first name.")
    if email and not EMAIL.fullmatch(email):
        raise Fail(400, "INVALID_EMAIL", "Enter a valid email address.")
    with LOCK:
        if mobile in STORE["by_mobile"]:
            raise Fail(409, "ALREADY_REGISTERED", "An account already exists for this number. Please sign in.")
        check_otp(mobile, str(data.get("rk", "")), str(data.get("otp", "")))
        c = new_customer(mobile, first, str(data.get("lastname", "")).strip(), email)
        sid = new_session(c["id"], q.get("channel"), q.get("merge_session"))
        res = session_json(sid, c["id"])
        res["your_details"] = your_details(c)
        return ok(res)


def get_details(q, h, body):
    with LOCK:
        # myProfile: the profile screen's header action (Edit opens the edit screen), as the app's menus give actions
        return ok({"your_details": your_details(auth(h)), "myProfile": dict(
            title="Edit", subTitle="Edit profile", actionTag="T001", callActionLink="edit_profile_details", headerVisibility=1)})


EMAIL = re.compile(r"[^@\s]+@[^@\s]+\.[A-Za-z]{2,}")


def update_customer(q, h, body):
    data = json_body(body)
    with LOCK:
        c = auth(h)
        for key in ("firstname", "lastname"):
            if key in data and not re.fullmatch(r"[A-Za-z0-9 ]+", str(data[key]).strip() or "-"):
                raise Fail(400, "INVALID_NAME", "Names may hold only letters, digits and spaces.")
        if data.get("email") and not EMAIL.fullmatch(str(data["email"])):
            raise Fail(400, "INVALID_EMAIL", "Enter a valid email address.")
        if data.get("gender") and data["gender"] not in ("Male", "Female", "Others", "Unspecified"):
            raise Fail(400, "INVALID_GENDER", "Choose a gender from the list.")
        if data.get("date_of_birth"):
            born = parse_date(str(data["date_of_birth"]))
            if born is None:
                raise Fail(400, "INVALID_DOB", "Enter the date of birth as dd-mm-yyyy.")
            today = now().date()
            if (today.year - born.year - ((today.month, today.day) < (born.month, born.day))) < 18:
                raise Fail(400, "UNDERAGE", "You must be at least 18 years old.")
        for key in ("firstname", "lastname", "email", "gender", "date_of_birth"):
            if key in data:
                c[key] = str(data[key]).strip()
        c["updated_time"] = now().isoformat()
        return ok({"your_details": your_details(c)})


def parse_date(s):
    for f in ("%d-%m-%Y", "%Y-%m-%d"):
        try:
            return dt.datetime.strptime(s, f).date()
        except ValueError:
            pass
    return None


def whatsapp_notify(q, h, body, form):
    with LOCK:
        c = auth(h)
        c["whatsapp_notify"] = form.get("whatsappNotify") == "1"
        c["whatsapp_source"] = form.get("source", "")
        return ok({"whatsapp_notify": c["whatsapp_notify"]})


# ---------------------------------------------------------------------------------------------
# Cart and pin codes

def cart_json(cart):
    lines = [dict(sku=sku, product_name=CATALOGUE[sku]["name"], qty=qty, price=CATALOGUE[sku]["price"],
                  amount=qty * CATALOGUE[sku]["price"]) for sku, qty in cart["lines"].items()]
    return dict(id=cart["id"], customer_id=cart["customer_id"], lines=lines,
                total=sum(l["amount"] for l in lines), item_count=sum(cart["lines"].values()))


def cart_get(q, h, body):
    with LOCK:
        c = auth(h)
        cart = STORE["carts"].get(c["id"])
        if cart is None:
            raise Fail(404, "CART_NOT_FOUND", "No cart exists for this customer.")
        return ok({"cart": cart_json(cart)})


def customer_cart(cid):
    cart = STORE["carts"].get(cid)
    if cart is None:
        cart = dict(id=STORE["next_cart"], customer_id=cid, lines={})
        STORE["next_cart"] += 1
        STORE["carts"][cid] = cart
    return cart


def cart_create(q, h, body):
    with LOCK:
        return ok({"cart": cart_json(customer_cart(auth(h)["id"]))})


def cart_add(q, h, body):
    """What the portal's web pages call to put a product in the cart (query sku, qty)."""
    with LOCK:
        c = auth(h)
        cart = STORE["carts"].get(c["id"])
        if cart is None:
            raise Fail(404, "CART_NOT_FOUND", "No cart exists for this customer.")
        sku = q.get("sku", "")
        if sku not in CATALOGUE:
            raise Fail(400, "UNKNOWN_PRODUCT", "This product is not available.")
        qty = to_int(q.get("qty"), 1)
        cart["lines"][sku] = cart["lines"].get(sku, 0) + qty
        if cart["lines"][sku] <= 0:
            del cart["lines"][sku]
        return ok({"cart": cart_json(cart)})


def cart_checkout(q, h, body):
    """What the portal's web checkout does with a paid cart: its lines become a new order (placed now)
    and the cart is emptied."""
    with LOCK:
        c = auth(h)
        cart = STORE["carts"].get(c["id"])
        if cart is None or not cart["lines"]:
            raise Fail(400, "CART_EMPTY", "Your cart is empty.")
        order = make_order(c["id"], list(cart["lines"].items()), now(), "placed")
        cart["lines"] = {}
        log("order %s placed by customer %s" % (order["orderId"], c["id"]))
        return ok({"orderId": order["orderId"], "cart": cart_json(cart)})


def pin_lookup(pin):
    def handler(q, h, body):
        if not re.fullmatch(r"[1-9]\d{5}", pin):
            raise Fail(400, "INVALID_PINCODE", "Enter a valid 6-digit pin code.")
        region = REGIONS.get(pin[:2])
        if region is None:
            raise Fail(404, "PINCODE_NOT_SERVICEABLE", "We do not deliver to this pin code yet.")
        state, verticals = region
        return ok({"pin": pin, "state_name": state,
                   "master_codes": {v: {"store_code": "S%s%s" % (pin[:3], v[:3]), "deliverable": True} for v in verticals}})
    return handler


# ---------------------------------------------------------------------------------------------
# Orders and refunds

def make_order(cid, lines, placed, state, paid="Prepaid"):
    oid = STORE["next_order"]
    STORE["next_order"] += 1
    items = []
    for n, (sku, qty) in enumerate(lines, 1):
        p = CATALOGUE[sku]
        items.append(dict(sku=sku, qty=qty, cancelled=0, returned=0, exchanged=0, exchanged_to="", seq=str(n),
                          group="G%d" % oid))
    delivered = placed + dt.timedelta(days=3) if state == "delivered" else None
    order = dict(orderId="TP%d" % oid, shipmentId="SH%d" % oid, cartId=STORE["next_cart"], customer_id=cid,
                 placed=placed, delivered=delivered, state=state, payment=paid, items=items,
                 vertical=CATALOGUE[lines[0][0]]["vertical"], storeNo="S%03d" % (oid % 1000), pin="517501",
                 cancel_reason="", history=[("Order placed", placed)])
    if delivered:
        order["history"] += [("Shipped", placed + dt.timedelta(days=1)), ("Delivered", delivered)]
    STORE["orders"].setdefault(cid, []).insert(0, order)
    return order


def seed_orders(cid):
    t = now()
    make_order(cid, [("490011", 1), ("490041", 2)], t - dt.timedelta(days=400), "delivered")
    make_order(cid, [("490021", 1)], t - dt.timedelta(days=90), "delivered", paid="COD")
    make_order(cid, [("490002", 2), ("490031", 1)], t - dt.timedelta(days=4), "delivered")
    make_order(cid, [("490012", 1), ("490042", 1)], t - dt.timedelta(days=1), "placed")


def item_amount(it, qty=None):
    return CATALOGUE[it["sku"]]["price"] * (it["qty"] if qty is None else qty)


def order_amount(o):
    return sum(item_amount(it) for it in o["items"])


def open_qty(it):
    return it["qty"] - it["cancelled"] - it["returned"] - it["exchanged"]


def display_status(o):
    items = o["items"]
    if all(it["cancelled"] == it["qty"] for it in items):
        return "Cancelled", 3
    if any(it["returned"] for it in items):
        return "Return requested", 4
    if any(it["exchanged"] for it in items):
        return "Exchange requested", 5
    if o["state"] == "delivered":
        return "Delivered", 2
    if any(it["cancelled"] for it in items):
        return "Partially cancelled", 1
    return "Order placed", 1


def in_time_filter(o, key):
    age = (now() - o["placed"]).days
    return {1: age <= 30, 2: age <= 182, 3: age <= 365, 4: age > 365}.get(key, True)


def filter_list(items, ftype):
    return [dict(id=k, key=k, value=v, type=ftype) for k, v in items]


def order_row(o, n):
    text, _ = display_status(o)
    refunded = sum(r["amount"] for r in STORE["refunds"].get(o["customer_id"], []) if r["orderId"] == o["orderId"])
    return dict(primaryKey=n, cartId=o["cartId"], orderId=o["orderId"], shipmentId=o["shipmentId"],
                relShipmentId=o["shipmentId"], purchasedDate=fmt_day(o["placed"]),
                deliveredDate=fmt_day(o["delivered"]), displayStatus=text, statusDescription=text,
                orderAmount="%.2f" % order_amount(o), refundText=("Refund of Rs %.2f" % refunded) if refunded else "",
                remainItemCount=sum(1 for it in o["items"] if open_qty(it) > 0), totalItemCount=len(o["items"]),
                source="HD", channelType="app", verticalCode=o["vertical"], skuCodes=",".join(it["sku"] for it in o["items"]),
                itemDetails=[dict(productimageurl="", productname=CATALOGUE[it["sku"]]["name"], skucode=it["sku"])
                             for it in o["items"]], **{"from": "app-android"})


def get_main_orders(q, h, body, form):
    with LOCK:
        c = auth(h)
        page, size = max(1, to_int(form.get("pageIndex"), 1)), max(1, to_int(form.get("pageSize"), 10))
        status, time = to_int(form.get("orderStatusText"), -1), to_int(form.get("timeFilter"), -1)
        orders = [o for o in STORE["orders"].get(c["id"], [])
                  if (status == -1 or display_status(o)[1] == status) and (time == -1 or in_time_filter(o, time))]
        page_rows = orders[(page - 1) * size: page * size]
        code, payload = ok(dict(orderList=[order_row(o, (page - 1) * size + n + 1) for n, o in enumerate(page_rows)],
                                statusList=filter_list(STATUS_FILTERS, 1), timeFilter=filter_list(TIME_FILTERS, 2),
                                totalOrderCnt=len(orders)))
        # the list's row buttons, sent beside the result as the app's CTA beans: the order-detail screen
        # (T001 under the back header, the row's order goes with it) and, once the customer has orders, the orders
        # help page (T003)
        payload["viewDetailsCta"] = dict(title="View details", titleID="orders_viewDetails", actionTag="T001",
                                         callActionLink="jiomart_my_order_details", headerVisibility=1,
                                         headerTypeApplicable="jiomart_back,jiomart_cart")
        if STORE["orders"].get(c["id"]):
            payload["needHelpCta"] = dict(title="Need help", actionTag="T003", callActionLink="order_help",
                                          commonActionURL="http://%s/help/orders" % (h.get("Host") or "localhost"),
                                          headerVisibility=1)
        return code, payload


def find_order(c, order_id):
    for o in STORE["orders"].get(c["id"], []):
        if o["orderId"] == order_id:
            return o
    raise Fail(404, "ORDER_NOT_FOUND", "This order could not be found.")


def returnable(o):
    return o["state"] == "delivered" and (now() - o["delivered"]).days <= RETURN_DAYS


def reasons(texts):
    return [dict(key=t, show_text=(t == "Other"), value=n) for n, t in enumerate(texts)]


def order_details(o, host):
    text, _ = display_status(o)
    refunded = sum(r["amount"] for r in STORE["refunds"].get(o["customer_id"], []) if r["orderId"] == o["orderId"])
    cancellable = o["state"] == "placed"
    items = []
    for it in o["items"]:
        p = CATALOGUE[it["sku"]]
        left = open_qty(it)
        items.append(dict(
            skuCode=it["sku"], productName=p["name"], productImageUrl="", mrp=str(p["mrp"]),
            productUrl="http://%s/product?sku=%s" % (host, it["sku"]),
            sellingPrice=float(p["price"]), discount=float(p["mrp"] - p["price"]), promoDiscount=0.0,
            # return/exchange requests wait for a pick-up that never comes here: all stay requested
            qty=it["qty"], cancelledQty=float(it["cancelled"]), returnQty=0.0,
            exchangeQty=0.0, requestReturnQty=float(it["returned"]),
            requestExchangeQty=float(it["exchanged"]), invoiceQty=float(it["qty"]), shortPickQty=0.0,
            cancelStatus=cancellable and left > 0, cancelText="Cancelled" if it["cancelled"] else "",
            returnStatus=returnable(o) and left > 0, returnText="Return requested" if it["returned"] else "",
            exchangeStatus=returnable(o) and left > 0 and any(
                s != it["sku"] and q["family"] == p["family"] for s, q in CATALOGUE.items()),
            exchangeText=("Exchange for %s requested" % it["exchanged_to"]) if it["exchanged"] else "",
            returnExchangeFlag=returnable(o) and left > 0, groupId=it["group"], seqId=it["seq"],
            parentSeqId="", parentSku="", isChild="N", size=p["size"], color=p["color"],
            verticalType=p["vertical"], customerType="B2C", lineValue="%.2f" % item_amount(it),
            mstarProductCode=int(it["sku"]), lockedPhone=False, mnpSourceNumber="", jioSimOnboardingStatus="",
            shortPickText="", pennyValidation=False, articleGroup={},
            itemLevelRefundText={"color_code": "#00A100", "text": refund_text(o, it)}))
    invoice_url = ("http://%s/api/v1/myorders/invoice?orderId=%s" % (host, o["orderId"])) if o["delivered"] else ""
    tracking = [dict(orderStatus=s, orderStatusDate=fmt_day(t), isPassed=True, isCurrent=(n == len(o["history"]) - 1))
                for n, (s, t) in enumerate(o["history"])]
    return dict(
        orderId=o["orderId"], ShipmentId=o["shipmentId"], cartId=o["cartId"], channelType="app", source="HD",
        orderStatus=text, orderTime=o["placed"].strftime("%d %b %Y, %I:%M %p"), deliveredDate=fmt_day(o["delivered"]),
        orderAmt=float(order_amount(o)), totalAmount="%.2f" % order_amount(o), orderLevelDiscounts=0.0,
        shippingCharges=0.0, deliveryCharge=[{"delivery_charge": 0}], paymentMethod=o["payment"], is_3P=False,
        invoiceNo=("INV%s" % o["orderId"]) if o["delivered"] else "", invoiceAmt="%.2f" % order_amount(o) if o["delivered"] else "",
        invoiceUrl=invoice_url, invData=invoice_url, refundAmt=float(refunded), refundTxt="Refund of Rs %.2f" % refunded if refunded else "",
        refundMsg="", notificationContent="", storeNo=o["storeNo"], trackingId="", trackingUrl="",
        shipmentCancelStatus=cancellable and any(open_qty(it) > 0 for it in o["items"]),
        shipmentStatus=dict(colorCode="#AA2D23", text=text, value=text),
        shippingAddress=dict(AddressLine1="Near the temple", AddressLine2="Tirupati", pinCode=o["pin"]),
        cancelReasons=reasons(CANCEL_REASONS), returnReasons=reasons(RETURN_REASONS),
        exchangeReasons=reasons(EXCHANGE_REASONS), itemDetails=items, orderTracking=tracking)


def refund_text(o, it):
    amt = sum(r["amount"] for r in STORE["refunds"].get(o["customer_id"], [])
              if r["orderId"] == o["orderId"] and r["sku"] == it["sku"])
    return ("Refund of Rs %.2f initiated" % amt) if amt else ""


def get_order_details(q, h, body, form):
    with LOCK:
        o = find_order(auth(h), form.get("orderId", ""))
        if form.get("shipmentId") and form["shipmentId"] != o["shipmentId"]:
            raise Fail(404, "SHIPMENT_NOT_FOUND", "This shipment does not belong to the order.")
        host = h.get("Host") or "localhost"
        code, payload = ok({"orderDetails": order_details(o, host)})
        # the help page for this order, sent beside the result as the app's CTA bean (T003: a web page)
        payload["needHelpCta"] = dict(title="Need help", actionTag="T003", callActionLink="order_help",
                                      commonActionURL="http://%s/help/orders?orderId=%s" % (host, o["orderId"]),
                                      headerVisibility=1)
        # the screen's labels, each with the id of its translation in the app's strings file
        for key, text in DETAIL_LABELS.items():
            payload[key], payload[key + "ID"] = text, "orders_" + key
        first = first_cta(o, host)
        if first:
            payload["firstCta"] = first
        return code, payload


DETAIL_LABELS = {"returnExchange": "Return / Exchange", "exchangeItem": "Exchange item", "returnItem": "Return item",
                 "cancelItem": "Cancel item", "deliveryAddress": "Delivery address"}


def first_cta(o, host):
    """The order's first button as the portal offers it for the order's state: cancel while something can still
    be cancelled, reorder once the order is delivered or wholly cancelled (retry is for orders whose payment
    failed, which the stand-in never has)."""
    if o["state"] == "placed" and any(open_qty(it) > 0 for it in o["items"]):
        return dict(title="Cancel order", titleID="orders_cancelOrder", callActionLink="cancelOrderCta")
    return dict(title="Reorder", titleID="orders_reorder", actionTag="T003", callActionLink="reorderCta",
                commonActionURL="http://%s/cart/reorder?orderId=%s" % (host, o["orderId"]), headerVisibility=1)


def product_page(q, h, body):
    """An item's product page (a web page in the app)."""
    p = CATALOGUE.get(q.get("sku", ""))
    if p is None:
        raise Fail(404, "UNKNOWN_PRODUCT", "This product is not available.")
    page = ("<html><head><title>%s</title></head><body><h3>%s</h3><p>Rs %.2f</p><p>%s %s</p></body></html>"
            % (p["name"], p["name"], p["price"], p["size"], p["color"]))
    return 200, ("text/html; charset=utf-8", page.encode("utf-8"))


def reorder_page(q, h, body):
    """The reorder button's cart page: the order's items (query items: sku:qty,...) go into its customer's cart."""
    with LOCK:
        o = next((o for orders in STORE["orders"].values() for o in orders if o["orderId"] == q.get("orderId")), None)
        if o is None:
            raise Fail(404, "ORDER_NOT_FOUND", "This order could not be found.")
        cart = customer_cart(o["customer_id"])
        for line in filter(None, q.get("items", "").split(",")):
            sku, _, qty = line.partition(":")
            if sku in CATALOGUE:
                cart["lines"][sku] = cart["lines"].get(sku, 0) + max(1, to_int(qty, 1))
        rows = "".join("<li>%s x %d</li>" % (CATALOGUE[s]["name"], n) for s, n in cart["lines"].items())
        return 200, ("text/html; charset=utf-8", ("<html><body><h3>Your cart</h3><ul>%s</ul></body></html>" % rows).encode("utf-8"))


def invoice(q, h, body):
    """The invoice of a delivered order as a PDF (what the app's download manager fetches, with the
    userid/authtoken headers)."""
    with LOCK:
        c = auth(h)
        o = find_order(c, q.get("orderId", ""))
        if not o["delivered"]:
            raise Fail(404, "INVOICE_NOT_FOUND", "An invoice is issued once the order is delivered.")
        lines = ["Tax invoice INV%s, dated %s" % (o["orderId"], fmt_day(o["delivered"])), "Order %s, placed %s, delivered %s" % (
            o["orderId"], fmt_day(o["placed"]), fmt_day(o["delivered"])), "Shipment %s from store %s" % (o["shipmentId"], o["storeNo"]),
                 "Bill to: %smobile %s" % ("%s %s, " % (c["firstname"], c["lastname"]) if c["firstname"] else "", c["mobile_no"]),
                 "Ship to: Near the temple, Tirupati %s" % o["pin"],
                 "Payment: %s" % o["payment"],
                 "Sold by: Temple stores, T.P. Area, Tirupati 517501, Andhra Pradesh (state code 37)",
                 "Place of supply: Andhra Pradesh", "", "Items:"]
        for it in o["items"]:
            p = CATALOGUE[it["sku"]]
            amt = item_amount(it)
            tax = amt - amt / 1.05
            lines += ["%s  %s  x%d  MRP Rs %.2f, discount Rs %.2f, at Rs %.2f  =  Rs %.2f" % (
                it["sku"], p["name"], it["qty"], p["mrp"], p["mrp"] - p["price"], p["price"], amt),
                      "      taxable value Rs %.2f, CGST 2.5%% Rs %.2f, SGST 2.5%% Rs %.2f" % (amt - tax, tax / 2, tax / 2)]
        total, mrp = order_amount(o), sum(CATALOGUE[it["sku"]]["mrp"] * it["qty"] for it in o["items"])
        tax = total - total / 1.05
        lines += ["", "MRP total: Rs %.2f, discount Rs %.2f, delivery charge Rs 0.00" % (mrp, mrp - total),
                  "Taxable value Rs %.2f, CGST 2.5%% Rs %.2f, SGST 2.5%% Rs %.2f" % (total - tax, tax / 2, tax / 2),
                  "Total: Rs %.2f (%d items)" % (total, sum(it["qty"] for it in o["items"])), "",
                  "Goods once delivered may be returned or exchanged within %d days of delivery," % RETURN_DAYS,
                  "unused and in their original packing, from the order's page in the app.",
                  "Refunds go back to the original payment method within 7 working days of pick-up.",
                  "Cash-on-delivery refunds are paid to the bank account saved in the app.",
                  "This is a computer-generated invoice and needs no signature.",
                  "Sold by the temple stores, Tirupati. For help, open the order in the app and tap Need help."]
        return 200, ("application/pdf", pdf(lines))


def order_help(q, h, body):
    """The help page that the Need help buttons open (a web page in the app): one order's, or the orders list's."""
    with LOCK:
        oid = re.sub(r"[^A-Za-z0-9]", "", q.get("orderId", ""))
        title = ("Help with order %s" % oid) if oid else "Help with your orders"
        page = ("<html><head><title>%s</title></head><body><h3>%s</h3>"
                "<p>To cancel, return or exchange an item, use the buttons on the order's page.</p>"
                "<p>Refunds reach the original payment method within 7 working days.</p></body></html>" % (title, title))
        return 200, ("text/html; charset=utf-8", page.encode("utf-8"))


PORTAL_PAGES = {"dashboard": "Home", "darshan": "Darshan", "darshan/special": "Special entry darshan", "darshan/booking": "Darshan booking",
                "seva": "Seva", "live_darshan": "Live darshan"}


def portal_page(title):
    """A page of the portal that the bundled menu, tab strip and deeplink table name by its path (a web page in the app)."""
    def page(q, h, body):
        return 200, ("text/html; charset=utf-8", ("<html><head><title>%s</title></head><body><h3>%s</h3></body></html>"
                                                  % (title, title)).encode("utf-8"))
    return page


def pdf(lines):
    """A one-page PDF showing the lines in Helvetica."""
    esc = lambda t: t.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")
    text = "BT /F1 10 Tf 40 800 Td 14 TL " + " ".join("(%s) '" % esc(l) for l in lines) + " ET"
    # ruled like a ledger: a thin line under each text line
    text += " 0.5 w 0.8 G " + " ".join("40 %d m 555 %d l S" % (782 - 14 * n, 782 - 14 * n) for n in range(len(lines)))
    objs = ["<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
            "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 4 0 R >> >> /Contents 5 0 R >>",
            "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
            "<< /Length %d >>\nstream\n%s\nendstream" % (len(text), text)]
    out, offsets = b"%PDF-1.4\n", []
    for n, obj in enumerate(objs, 1):
        offsets.append(len(out))
        out += ("%d 0 obj\n%s\nendobj\n" % (n, obj)).encode("latin-1")
    xref = len(out)
    out += ("xref\n0 %d\n0000000000 65535 f \n" % (len(objs) + 1)).encode() + b"".join(b"%010d 00000 n \n" % x for x in offsets)
    return out + ("trailer\n<< /Size %d /Root 1 0 R >>\nstartxref\n%d\n%%%%EOF\n" % (len(objs) + 1, xref)).encode()


def replacement_products(q, h, body, form):
    with LOCK:
        auth(h)
        sku = form.get("productCode", "")
        if sku not in CATALOGUE:
            raise Fail(404, "UNKNOWN_PRODUCT", "This product is not available.")
        pin = form.get("pinCode", "")
        region = REGIONS.get(pin[:2])
        fam = CATALOGUE[sku]["family"]
        qty = max(1, to_int(form.get("qty"), 1))
        variants = [dict(skuCode=int(s), exchangeCode=s, productName=p["name"], productImageUrl="", size=p["size"],
                         color=p["color"], mrp=p["mrp"], sellingPrice=p["price"], discount=float(p["mrp"] - p["price"]),
                         qty=qty, maxQty=5, isSodexoEligible=False, verticalType=p["vertical"])
                    for s, p in CATALOGUE.items()
                    if s != sku and p["family"] == fam and region is not None and p["vertical"] in region[1]]
        return ok({"varientsList": variants})


def add_refund(o, it, qty, kind):
    cid = o["customer_id"]
    rid = STORE["next_refund"]
    STORE["next_refund"] += 1
    r = dict(id=rid, orderId=o["orderId"], sku=it["sku"], qty=qty, amount=float(item_amount(it, qty)),
             kind=kind, date=now(), rrn="RRN%09d" % secrets.randbelow(10 ** 9), status="Refund initiated")
    STORE["refunds"].setdefault(cid, []).insert(0, r)


def apply_cancel(o, it, qty, reason, msg):
    if o["state"] != "placed":
        raise Fail(400, "NOT_CANCELLABLE", "This order has already shipped and can no longer be cancelled.")
    qty = open_qty(it) if qty is None else qty
    if qty <= 0 or qty > open_qty(it):
        raise Fail(400, "INVALID_QUANTITY", "Choose a quantity of at most %d." % open_qty(it))
    it["cancelled"] += qty
    if o["payment"] != "COD":
        add_refund(o, it, qty, "Cancellation")
    o["cancel_reason"] = msg or reason
    return qty


def cancel_order(q, h, body, form):
    with LOCK:
        o = find_order(auth(h), form.get("orderId", ""))
        if form.get("shipmentId") and form["shipmentId"] != o["shipmentId"]:
            raise Fail(404, "SHIPMENT_NOT_FOUND", "This shipment does not belong to the order.")
        reason = reason_text(CANCEL_REASONS, form.get("reason"), form.get("customermsg"))
        if o["state"] != "placed" or not any(open_qty(it) > 0 for it in o["items"]):
            raise Fail(400, "NOT_CANCELLABLE", "This order can no longer be cancelled.")
        for it in o["items"]:
            if open_qty(it) > 0:
                apply_cancel(o, it, None, reason, form.get("customermsg", ""))
        o["history"].append(("Cancelled", now()))
        return ok({"orderId": o["orderId"], "orderStatus": display_status(o)[0]})


def reason_text(texts, value, msg=""):
    n = to_int(value, -1)
    if not 0 <= n < len(texts):
        raise Fail(400, "INVALID_REASON", "Choose a reason from the list.")
    if texts[n] == "Other" and not (msg or "").strip():
        raise Fail(400, "REASON_REQUIRED", "Tell us the reason in a few words.")
    return texts[n]


def partial_cancel(q, h, body):
    data = json_body(body)
    kind = data.get("orderFor")
    with LOCK:
        o = find_order(auth(h), str(data.get("orderId", "")))
        texts = {"C": CANCEL_REASONS, "R": RETURN_REASONS, "E": EXCHANGE_REASONS}.get(kind)
        if texts is None:
            raise Fail(400, "INVALID_REQUEST", "orderFor must be C, R or E.")
        reason = reason_text(texts, data.get("reason"), data.get("customermsg"))
        shipments = data.get("shipmentId") or []
        articles = [(s, a) for s in shipments for a in (s.get("articles") or [])]
        if not articles:
            raise Fail(400, "INVALID_REQUEST", "Name at least one item.")
        done = []
        for s, a in articles:
            if s.get("id") != o["shipmentId"]:
                raise Fail(404, "SHIPMENT_NOT_FOUND", "This shipment does not belong to the order.")
            it = next((i for i in o["items"] if i["sku"] == str(a.get("sku")) and i["seq"] == str(a.get("seqId", i["seq"]))), None)
            if it is None:
                raise Fail(404, "ITEM_NOT_FOUND", "This item is not part of the order.")
            qty = to_int(a.get("quantity"), None)
            if kind == "C":
                done.append(apply_cancel(o, it, qty, reason, data.get("customermsg", "")))
                continue
            if not returnable(o):
                raise Fail(400, "RETURN_WINDOW_CLOSED",
                           "Items can be returned or exchanged only within %d days of delivery." % RETURN_DAYS)
            qty = open_qty(it) if qty is None else qty
            if qty <= 0 or qty > open_qty(it):
                raise Fail(400, "INVALID_QUANTITY", "Choose a quantity of at most %d." % open_qty(it))
            if kind == "R":
                it["returned"] += qty
                add_refund(o, it, qty, "Return")
            else:
                wanted = str(a.get("exhanged_sku", ""))
                fam = CATALOGUE[it["sku"]]["family"]
                to = next((s for s, p in CATALOGUE.items() if s != it["sku"] and p["family"] == fam
                           and wanted == s), None)
                if to is None:
                    raise Fail(400, "INVALID_REPLACEMENT", "Choose a replacement from the list.")
                it["exchanged"] += qty
                it["exchanged_to"] = CATALOGUE[to]["name"]
            done.append(qty)
        o["history"].append(({"C": "Items cancelled", "R": "Return requested", "E": "Exchange requested"}[kind], now()))
        return ok({"orderId": o["orderId"], "orderStatus": display_status(o)[0], "quantity": sum(done)})


def refund_row(r):
    return dict(id=r["id"], orderId=r["orderId"], rrn=r["rrn"], refundDate=fmt_day(r["date"]),
                refundAmount=r["amount"], refundAmt=r["amount"], refundQty=r["qty"], refundStatus=r["status"],
                returnType=r["kind"], showDetails="Y")


def refund_header(q, h, body, form):
    with LOCK:
        c = auth(h)
        page, size = max(1, to_int(form.get("pageIndex"), 1)), max(1, to_int(form.get("pageSize"), 10))
        time = to_int(form.get("timeFilter"), -1)
        rows = [r for r in STORE["refunds"].get(c["id"], [])
                if time == -1 or in_time_filter(dict(placed=r["date"]), time)]
        return ok(dict(totalCount=len(rows), refundList=[refund_row(r) for r in rows[(page - 1) * size: page * size]],
                       timeFilter=filter_list(TIME_FILTERS, 2)))


def refund_details(q, h, body):
    with LOCK:
        c = auth(h)
        o = find_order(c, q.get("orderId", ""))
        refunds = [r for r in STORE["refunds"].get(c["id"], []) if r["orderId"] == o["orderId"]]
        if not refunds:
            raise Fail(404, "REFUND_NOT_FOUND", "There is no refund for this order.")
        items = []
        for it in o["items"]:
            mine = [refund_row(r) for r in refunds if r["sku"] == it["sku"]]
            if mine:
                items.append(dict(productName=CATALOGUE[it["sku"]]["name"], productImage="", orderedQty=it["qty"],
                                  orderedAmt=float(item_amount(it)), itemRefunds=mine))
        total = sum(r["amount"] for r in refunds)
        return ok(dict(
            refundDetails=dict(orderId=o["orderId"], orderDate=fmt_day(o["placed"]), orderAmt=float(order_amount(o)),
                               productCnt=len(o["items"]), invoiceAmt=float(order_amount(o)),
                               returns=sum(r["amount"] for r in refunds if r["kind"] == "Return"), totalRefund=total),
            shipments=[dict(shipmentId=o["shipmentId"], shipmentRefundAmt=int(round(total)), itemDetails=items)]))


# ---------------------------------------------------------------------------------------------
# Payment gateway: access token and penny drop

def pg_token(q, h, body):
    with LOCK:
        key = secrets.token_urlsafe(24)
        expires = now() + dt.timedelta(seconds=TOKEN_TTL)
        STORE["tokens"][key] = expires
        return 200, {"success": True, "result": {"access_token": {"key": key, "expires_at": expires.strftime("%Y-%m-%dT%H:%M:%SZ")}}}


def pg_penny_drop(q, h, body):
    key = (h.get("Authorization") or "").replace("Bearer ", "", 1)
    data = json_body(body)
    with LOCK:
        expires = STORE["tokens"].get(key)
        if expires is None or expires < now():
            return 401, {"success": False, "data": {"Status": "UNAUTHORISED", "reason": "The access token is missing or has expired."}}
    ifsc = str(data.get("ifsc", "")).strip().upper()
    account = str(data.get("accountNumber", "")).strip()
    name = str(data.get("beneficiaryName", "")).strip()
    problem = None
    if not re.fullmatch(r"[A-Z]{4}0[A-Z0-9]{6}", ifsc):
        problem = "The IFSC is not valid."
    elif ifsc[:4] not in BANKS:
        problem = "No bank is known for this IFSC."
    elif not re.fullmatch(r"\d{9,18}", account):
        problem = "The account number must have 9 to 18 digits."
    elif data.get("transferType") not in ("ANY", "IMPS", "NEFT"):
        problem = "Unknown transfer type."
    if problem:
        log("penny drop refused for %s: %s" % (ifsc or "-", problem))
        return 200, {"success": False, "data": {"Status": "FAILED", "reason": problem}}
    log("penny drop: Re 1 sent to account ending %s at %s" % (account[-4:], ifsc))
    return 200, {"success": True, "data": {"Status": "SUCCESS", "bankName": BANKS[ifsc[:4]],
                                           "nameAtBank": name.upper(), "utr": "UTR%010d" % secrets.randbelow(10 ** 10)}}


# ---------------------------------------------------------------------------------------------
# HTTP plumbing

def to_int(v, default):
    try:
        return int(str(v).strip())
    except (TypeError, ValueError):
        return default


def json_body(body):
    try:
        data = json.loads(body.decode("utf-8") or "null")
    except ValueError:
        raise Fail(400, "INVALID_REQUEST", "The request body is not valid JSON.")
    if not isinstance(data, dict):
        raise Fail(400, "INVALID_REQUEST", "The request body must be a JSON object.")
    return data


def form_fields(content_type, body):
    if "multipart/form-data" in (content_type or ""):
        msg = email.parser.BytesParser(policy=email.policy.HTTP).parsebytes(
            b"Content-Type: " + content_type.encode() + b"\r\n\r\n" + body)
        out = {}
        for part in msg.iter_parts():
            name = part.get_param("name", header="content-disposition")
            if name:
                out[name] = part.get_content() if part.get_content_maintype() == "text" else part.get_payload(decode=True)
        return out
    if "application/x-www-form-urlencoded" in (content_type or ""):
        return {k: v[0] for k, v in parse_qs(body.decode("utf-8")).items()}
    return {}


SESSION_PATHS = {
    "initiate_login_after_checks": ("GET", initiate_login),
    "session/resend/same_otp": ("GET", resend_otp),
    "entity/customer/get_details": ("GET", get_details),
    "update_customer": ("POST", update_customer),
    "register_mumbai_version": ("POST", register),
    "cart/get": ("GET", cart_get),
    "cart/create": ("GET", cart_create),
    "cart/add": ("GET", cart_add),
    "cart/checkout": ("POST", cart_checkout),
}
FORM_PATHS = {
    "api/v1/customer/whatsappnotify": whatsapp_notify,
    "api/v1/myorders/getmainorders": get_main_orders,
    "api/v1/myorders/getorderdetails": get_order_details,
    "api/v1/myorders/replacementproducts": replacement_products,
    "api/v1/myorders/ordercancel": cancel_order,
    "api/v1/myorders/refundheader": refund_header,
}
OTHER_PATHS = {
    ("POST", "api/v1/myorders/partialcancelorder"): partial_cancel,
    ("GET", "api/v1/myorders/refunddetails"): refund_details,
    ("GET", "api/v1/myorders/invoice"): invoice,
    ("GET", "help/orders"): order_help,
    ("GET", "product"): product_page,
    ("GET", "cart/reorder"): reorder_page,
    ("POST", "pg/v1/access_token"): pg_token,
    ("POST", "pg/v1/penny_drop"): pg_penny_drop,
    **{("GET", path): portal_page(title) for path, title in PORTAL_PAGES.items()},
    ("GET", "stub/health"): lambda q, h, b: ok({"service": "portal stand-in"}),
    ("GET", "stub/sms_outbox"): sms_outbox,
}


def route(method, path):
    m = re.fullmatch(r"(sdn|mst)/rest/v1/(.+)", path)
    if m:
        prefix, rest = m.groups()
        if rest == "session/complete/using_mobileno_n_otp" and method == "GET":
            return complete_login(prefix)
        if (rest == "pin" or rest.startswith("pin/")) and method == "GET":
            return pin_lookup(rest[4:])
        if rest in SESSION_PATHS and SESSION_PATHS[rest][0] == method:
            return SESSION_PATHS[rest][1]
    if path in FORM_PATHS and method == "POST":
        return FORM_PATHS[path]
    return OTHER_PATHS.get((method, path))


class Handler(BaseHTTPRequestHandler):
    protocol_version = "HTTP/1.1"

    def handle_any(self, method):
        parts = urlsplit(self.path)
        path = unquote(parts.path).strip("/")
        query = {k: v[0] for k, v in parse_qs(parts.query, keep_blank_values=True).items()}
        length = int(self.headers.get("Content-Length") or 0)
        body = self.rfile.read(length) if length else b""
        fn = route(method, path)
        try:
            if fn is None:
                raise Fail(404, "NOT_FOUND", "No such service: %s %s" % (method, path))
            if fn in FORM_PATHS.values():
                code, payload = fn(query, self.headers, body, form_fields(self.headers.get("Content-Type"), body))
            else:
                code, payload = fn(query, self.headers, body)
        except Fail as f:
            code, payload = f.http, {"status": "fail", "errCode": f.code,
                                     "reason": {"reason_code": f.code, "reason_eng": f.text}}
        except Exception as e:  # a bug in the stand-in: answer, and keep serving
            log("error in %s %s: %r" % (method, path, e))
            code, payload = 500, {"status": "fail", "reason": {"reason_code": "SERVER_ERROR", "reason_eng": "Something went wrong."}}
        ctype, data = payload if isinstance(payload, tuple) else ("application/json; charset=utf-8", json.dumps(payload).encode("utf-8"))
        self.send_response(code)
        self.send_header("Content-Type", ctype)
        self.send_header("Content-Length", str(len(data)))
        self.end_headers()
        self.wfile.write(data)

    def do_GET(self):
        self.handle_any("GET")

    def do_POST(self):
        self.handle_any("POST")

    def log_message(self, fmt, *args):
        log("%s %s" % (self.address_string(), fmt % args))


def main():
    ap = argparse.ArgumentParser(description=__doc__.splitlines()[0])
    ap.add_argument("--host", default="127.0.0.1")
    ap.add_argument("--port", type=int, default=80)
    a = ap.parse_args()
    server = ThreadingHTTPServer((a.host, a.port), Handler)
    server.daemon_threads = True
    log("listening on http://%s:%d" % (a.host, a.port))
    try:
        server.serve_forever()
    except KeyboardInterrupt:
        pass


if __name__ == "__main__":
    main()
