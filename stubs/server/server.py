#!/usr/bin/env python3
"""Stand-in for the app's own backends, which can't be had here: one small working HTTP server
on this machine's loopback, written from the app's callers (request and response models, data
sources). Python 3 standard library only.

It serves every backend the app reads a base URL for (see src/main/res/xml/remote_config_defaults.xml),
each under its own path prefix, which is dropped before routing:
  /c3      C3 contracts: /account/v1, /loyalty/v1, /menu/v1, /mop/v1, /restaurant/v1   (c3.py)
  /dif/    Plexure through the DIF gateway: plexure/v2/{con,aut,ofs,off,loy,adv,act,cfg}  (plexure.py)
  /me1/ /me2/  ME: api/market, api/locationfinder, api/time, loyalty points           (me.py)
  /ds      DS: /v1/security, /exp/v1 (sso, customer, menu, wallet, delivery, orders)    (ds.py)
  /strings/ remote strings, /links short links, /gis address search                      (me.py)
State (accounts, tokens, one-time codes, bags, orders, deal stacks, points) lives in memory and
starts from the JSON files in data/. MFA one-time codes are written to the log and "mailed": the mails
sent to an address are in its mailbox, GET /mail/{address} (stands in for the mail service).

Start:  python3 stubs/server/server.py [--port 18080] [--log FILE]   (or STUB_SERVER_PORT=18080)
"""
import argparse
import base64
import hashlib
import hmac
import json
import logging
import math
import os
import re
import secrets
import threading
import time
import urllib.parse
from datetime import datetime, timedelta, timezone
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer

HERE = os.path.dirname(os.path.abspath(__file__))
DEFAULT_PORT = 18080
PREFIXES = {"c3", "dif", "nodif", "me1", "me2", "ds", "gis", "strings", "links", "notify"}
LOG = logging.getLogger("stub-server")


class HttpError(Exception):
    """Raised by a handler to answer with status and an error body in the backend's own shape."""

    def __init__(self, status, body):
        super().__init__(status)
        self.status, self.body = status, body


class Request:
    def __init__(self, method, path, query, headers, raw):
        self.method, self.path, self.query, self.headers, self.raw = method, path, query, headers, raw
        self.params = {}

    def q(self, name, default=None):
        for k, v in self.query.items():
            if k.lower() == name.lower():
                return v[0]
        return default

    def header(self, name, default=None):
        return self.headers.get(name.lower(), default)

    @property
    def json(self):
        if not self.raw:
            return None
        text = self.raw.decode("utf-8", "replace")
        try:
            return json.loads(text)
        except ValueError:  # a form (application/x-www-form-urlencoded)
            return {k: v[0] for k, v in urllib.parse.parse_qs(text).items()} or None

    def body(self):
        """The JSON object sent, or {} when none was sent."""
        b = self.json
        return b if isinstance(b, dict) else {}


# ---------------------------------------------------------------- data and state

def load(name):
    with open(os.path.join(HERE, "data", name), encoding="utf-8") as f:
        return json.load(f)


class State:
    """Everything the server remembers while it runs."""

    def __init__(self):
        self.lock = threading.RLock()
        self.secret = secrets.token_bytes(32)
        self.markets = load("markets.json")
        self.restaurants = load("restaurants.json")
        self.menu = load("menu.json")
        self.deals = load("deals.json")
        self.strings = load("strings.json")
        self.ads = load("advertisements.json")
        self.accounts = {}          # email (lower case) -> account
        for a in load("accounts.json"):
            self.accounts[a["email"].lower()] = dict(account_defaults(), **a)
            for e in a.get("pointsHistory", []):  # the data gives each entry's age in days
                e["occurredAt"] = iso(now_utc() - timedelta(days=e.pop("daysAgo")))
        self.revoked = set()        # token ids (jti) revoked by logout
        self.otps = {}              # session id or mfa token id -> {email, code, expires}
        self.outbox = {}            # e-mail (lower case) -> the mails "sent" to it, oldest first (GET /mail/{address})
        self.devices = {}           # device token subject -> the anonymous consumer of a registered device
        self.orders = {}            # order id -> order
        self.dealstacks = {}        # consumer id -> {restaurantId, items: [...]}
        self.redeemed = {}          # consumer id -> list of redeemed offers
        self.links = {}             # short code -> long link
        self.carts = {}             # cart id -> deals cart (Plexure offer carts)
        self.activities = 0         # activity events received
        self.recipients = {}        # order id -> who is told when it is ready
        self.counter = 1000

    def next_id(self):
        with self.lock:
            self.counter += 1
            return self.counter

    def account_by_id(self, consumer_id):
        for a in self.accounts.values():
            if str(a["id"]) == str(consumer_id):
                return a
        return None


STATE = None


def hash_password(password, salt):
    return hashlib.pbkdf2_hmac("sha256", password.encode(), salt.encode(), 10000).hex()


def check_password(account, password):
    return hmac.compare_digest(account["passwordHash"], hash_password(password or "", account["salt"]))


def account_defaults():
    return {"firstName": None, "lastName": None, "gender": None, "phoneNumber": None, "homeCity": None,
            "dateOfBirth": None, "points": 0, "pointsHistory": [], "mfaEnabled": False, "market": "UK",
            "tags": {}, "addresses": [], "consents": {}, "crossReferences": [], "deleted": False}


def new_account(email, password, **fields):
    """Creates and stores an account; the caller holds the lock."""
    salt = secrets.token_hex(8)
    account = dict(account_defaults(), id=str(STATE.next_id()), email=email, salt=salt,
                   passwordHash=hash_password(password or secrets.token_hex(8), salt))
    account.update(fields)
    STATE.accounts[email.lower()] = account
    return account


# ---------------------------------------------------------------- tokens (JWT, HS256)

def _b64(data):
    # JWT segments are base64url without padding, as the app decodes them.
    return base64.urlsafe_b64encode(data).decode().rstrip("=")


def _unb64(text):
    text = text.replace("-", "+").replace("_", "/")
    return base64.b64decode(text + "=" * (-len(text) % 4))


def issue(kind, subject, ttl=3600, **claims):
    now = int(time.time())
    payload = {"iss": "stub-server", "sub": str(subject), "iat": now, "nbf": now, "exp": now + ttl,
               "jti": secrets.token_hex(8), "typ": kind}
    payload.update({k: v for k, v in claims.items() if v is not None})
    head = _b64(json.dumps({"alg": "HS256", "typ": "JWT"}).encode())
    body = _b64(json.dumps(payload, separators=(",", ":")).encode())
    sig = _b64(hmac.new(STATE.secret, f"{head}.{body}".encode(), hashlib.sha256).digest())
    return f"{head}.{body}.{sig}"


def verify(token, kinds=None, allow_expired=False):
    """The claims of a token this server issued and nobody revoked, else None."""
    if not token:
        return None
    token = token.split(" ")[-1].strip()
    parts = token.split(".")
    if len(parts) != 3:
        return None
    try:
        sig = _b64(hmac.new(STATE.secret, f"{parts[0]}.{parts[1]}".encode(), hashlib.sha256).digest())
        if not hmac.compare_digest(sig, parts[2]):
            return None
        claims = json.loads(_unb64(parts[1]))
    except (ValueError, TypeError):
        return None
    if (claims.get("exp", 0) < time.time() and not allow_expired) or claims.get("jti") in STATE.revoked:
        return None
    if kinds and claims.get("typ") not in kinds:
        return None
    return claims


def revoke(token):
    claims = verify(token)
    if claims:
        STATE.revoked.add(claims["jti"])
    return claims


def caller(req, kinds=("access", "ds_access", "c3_access")):
    """The account whose access token came with the request (in any header), or None."""
    for value in req.headers.values():
        claims = verify(value, kinds)
        if claims and claims.get("consumerid"):
            return STATE.account_by_id(claims["consumerid"])
    return None


def any_token(req):
    """Claims of any valid token that came with the request (device or consumer)."""
    for value in req.headers.values():
        claims = verify(value)
        if claims:
            return claims
    return None


def plexure_bundle(account=None, device_id=None):
    """Plexure tokens for a consumer (or, without one, for the device) and the DS tokens beside them."""
    if account:
        sub, claims = account["id"], dict(consumerid=account["id"], marketid=account.get("market"), deviceid=device_id,
                                          status="active", mfaenabled=str(bool(account.get("mfaEnabled"))).lower())
        kinds = ("access", "refresh", "activity", "authorization")
    else:
        sub, claims = "device-" + (device_id or "unknown"), dict(deviceid=device_id, status="device")
        kinds = ("device", "device_refresh", "device_activity", "device_authorization")
    return {"access": issue(kinds[0], sub, 3600, **claims), "refresh": issue(kinds[1], sub, 30 * 86400, **claims),
            "activity": issue(kinds[2], sub, 3600, **claims), "authorization": issue(kinds[3], sub, 3600, **claims),
            "legacy": issue(kinds[0], sub, 3600, legacy=True, **claims), "ds": ds_bundle(account)}


def ds_bundle(account=None):
    if account is None:
        return {"accessToken": issue("ds_anon", "anonymous", 3600), "refreshToken": issue("ds_anon_refresh", "anonymous", 86400),
                "expiry": 3600}
    return {"accessToken": issue("ds_access", account["id"], 3600, consumerid=account["id"]),
            "refreshToken": issue("ds_refresh", account["id"], 30 * 86400, consumerid=account["id"]), "expiry": 3600}


# ---------------------------------------------------------------- one-time codes

def send_otp(key, email, purpose):
    code = "%06d" % secrets.randbelow(1000000)
    STATE.otps[key] = {"email": email.lower(), "code": code, "expires": time.time() + 600}
    LOG.warning("MFA one-time code for %s (%s): %s", email, purpose, code)
    send_mail(email, "Your one-time code (%s)" % purpose, "Your code is %s. It expires in 10 minutes." % code)
    return code


def send_mail(to, subject, text):
    """Stands in for the mail service: the mail lands in the addressee's mailbox, which GET /mail/{address} shows."""
    with STATE.lock:
        STATE.outbox.setdefault(to.lower(), []).append({"to": to, "subject": subject, "text": text, "sentAt": iso(now_utc())})


def check_otp(key, code):
    """("ok", e-mail) for the right unexpired code, which is used up; else ("none"|"expired"|"wrong", None)."""
    entry = STATE.otps.get(key)
    if not entry:
        return "none", None
    if entry["expires"] < time.time():
        return "expired", None
    if not hmac.compare_digest(entry["code"], str(code or "")):
        return "wrong", None
    del STATE.otps[key]
    return "ok", entry["email"]


# ---------------------------------------------------------------- helpers

def now_utc():
    return datetime.now(timezone.utc)


def iso(dt):
    return dt.astimezone(timezone.utc).strftime("%Y-%m-%dT%H:%M:%SZ")


def local_iso(dt):
    return dt.strftime("%Y-%m-%dT%H:%M:%S")


def distance_km(lat1, lon1, lat2, lon2):
    """Great-circle distance (haversine) in kilometres."""
    r = 6371.0088
    p1, p2 = math.radians(lat1), math.radians(lat2)
    dp, dl = p2 - p1, math.radians(lon2 - lon1)
    a = math.sin(dp / 2) ** 2 + math.cos(p1) * math.cos(p2) * math.sin(dl / 2) ** 2
    return 2 * r * math.asin(math.sqrt(a))


def as_float(value, default=None):
    try:
        return float(value)
    except (TypeError, ValueError):
        return default


def restaurants_near(lat, lon, radius_km=None, limit=None):
    """Restaurants from the data file with their distance (km) from the point, nearest first."""
    found = []
    for r in STATE.restaurants:
        d = distance_km(lat, lon, r["latitude"], r["longitude"])
        if radius_km is None or d <= radius_km:
            found.append((d, r))
    found.sort(key=lambda x: x[0])
    return found[:limit] if limit else found


def restaurant(rid):
    for r in STATE.restaurants:
        if str(r["id"]) == str(rid) or str(r.get("uuid")) == str(rid):
            return r
    return None


def is_open(r, at=None):
    at = at or datetime.now()
    day = at.strftime("%A").upper()
    hours = r["hours"].get(day)
    if not hours:
        return False
    start, end = hours
    t = at.strftime("%H:%M")
    # A day that closes at 23:59 runs through that last minute.
    return start <= t < end or t == end == "23:59" if start < end else (t >= start or t < end)


def product(pid):
    return STATE.menu["products"].get(str(pid))


# ---------------------------------------------------------------- bag pricing (from data/menu.json and data/deals.json)

MAX_QUANTITY = 20


def price_product(item, path, errors, images, free=False):
    """A priced product line: base price, customizations away from their default, then choices."""
    pid = str(item.get("id"))
    p = product(pid)
    if not p:
        errors.append({"reason": "ORDER_BAG_PRODUCT_UNAVAILABLE", "description": f"Product {pid} is unavailable",
                       "field": path})
        return None
    qty = int(item.get("quantity") or 1)
    if qty > MAX_QUANTITY:
        errors.append({"reason": "ORDER_BAG_MAXIMUM_REACHED", "description": f"At most {MAX_QUANTITY}", "field": path})
    unit = p["price"]
    custom = []
    defs = {c["id"]: c for c in p.get("customizations", [])}
    for c in item.get("customization") or []:
        d = defs.get(c.get("id"))
        if not d:
            errors.append({"reason": "ORDER_BAG_SELECTION_UNAVAILABLE", "description": f"Customization {c.get('id')}",
                           "field": path})
            continue
        default = d.get("default", 0) if d["type"] == "QUANTITY" else 0
        selected = int(c.get("selectedOption", default))
        unit += max(0, selected - default) * d["price"]
        custom.append({"id": d["id"], "name": d["name"], "selectedOption": selected, "defaultOption": default})
    choices = []
    for ci, choice in enumerate(item.get("choices") or []):
        lines = []
        for li, sub in enumerate(choice.get("items") or []):
            line = price_product(sub, f"{path}.choices[{ci}].items[{li}]", errors, images)
            if line:
                # Choices within a meal cost only what they add over the meal's default (a size up).
                sp = product(sub.get("id"))
                base = product(sp.get("sizeOf", sub.get("id")))
                extra = max(0, sp["price"] - base["price"]) * int(sub.get("quantity") or 1)
                line["totalPrice"] = line["originalTotalPrice"] = extra
                unit += extra
                lines.append(line)
        choices.append({"items": lines})
    original = unit * qty
    return {"type": "product", "id": int(pid), "name": p["name"], "image": f"{images}/img/product-{pid}.png", "choices": choices,
            "customization": custom, "quantity": qty, "reference": item.get("reference"),
            "totalPrice": 0 if free else original, "originalTotalPrice": original,
            "energy": p.get("energyKj", 0) * qty}


def discounted(deal, line):
    rule = deal.get("discount") or {}
    if line["id"] not in rule.get("productIds", []) and str(line["id"]) not in map(str, rule.get("productIds", [])):
        return line["totalPrice"]
    if rule.get("type") == "free":
        return 0
    if rule.get("type") == "percent":
        return line["totalPrice"] - line["totalPrice"] * rule["value"] // 100
    if rule.get("type") == "price":
        return min(line["totalPrice"], rule["value"] * line["quantity"])
    return line["totalPrice"]


def price_items(items, account=None, images="http://localhost"):
    """Prices request items (C3 RequestItemV1 shapes); returns (lines, errors). `images` is the
    server address that the lines' image URLs start with."""
    lines, errors = [], []
    for i, item in enumerate(items):
        path = f"items[{i}]"
        if item.get("type") == "promotion":
            ref = item.get("reference") or {}
            deal = next((d for d in STATE.deals if d["id"] == str(ref.get("id") or item.get("id"))), None)
            if not deal or deal["kind"] not in ("deal", "reward"):
                errors.append({"reason": "ORDER_BAG_PROMOTION_UNAVAILABLE", "description": "Unknown promotion",
                               "field": path})
                continue
            if deal.get("points") and (account is None or account["points"] < deal["points"]):
                errors.append({"reason": "ORDER_BAG_PROMOTIONS_ERROR", "description": "Not enough points",
                               "field": path})
                continue
            choices = []
            for ci, choice in enumerate(item.get("choices") or []):
                sub = [price_product(x, f"{path}.choices[{ci}].items[{li}]", errors, images)
                       for li, x in enumerate(choice.get("items") or [])]
                sub = [x for x in sub if x]
                for x in sub:
                    x["totalPrice"] = discounted(deal, x)
                choices.append({"items": sub})
            total = sum(x["totalPrice"] for c in choices for x in c["items"])
            original = sum(x["originalTotalPrice"] for c in choices for x in c["items"])
            lines.append({"type": "promotion", "id": int(deal["id"]), "name": deal["name"],
                          "image": f"{images}/img/deal-{deal['id']}.png",
                          "choices": choices, "reference": {"id": deal["id"], "source": "OFFER"},
                          "totalPrice": total, "originalTotalPrice": original, "points": deal.get("points", 0)})
        else:
            line = price_product(item, path, errors, images)
            if line:
                lines.append(line)
    return lines, errors


def tax(total):
    rate = STATE.menu["taxRate"]
    return {"name": STATE.menu["taxName"], "rate": rate, "amount": total * rate // (100 + rate)}


# ---------------------------------------------------------------- orders and their states

FLOW = ["INITIALIZED", "SUBMITTABLE_PENDING_PAYMENT", "PAID", "SUBMITTED", "FULFILLING_PREPARING",
        "FULFILLING_READY", "FULFILLED"]
OPEN_STATES = set(FLOW[:-1]) | {"FULFILLING_AWAITING", "FULFILLING_WAITING", "FULFILLING_AWAITING_PICKUP",
                                "FULFILLING_SUBMITTED", "FULFILLING_EXEMPTIBLE", "FULFILLING_DISPENSED", "EXEMPTED"}
POINTS_PER_UNIT = 10   # points earned per whole currency unit paid


def create_order(account, restaurant_id, lines, **extra):
    oid = str(STATE.next_id())
    total = sum(l["totalPrice"] for l in lines)
    order = {"id": oid, "consumerId": account["id"] if account else None, "restaurantId": str(restaurant_id),
             "lines": lines, "total": total, "state": "SUBMITTABLE_PENDING_PAYMENT", "paid": False,
             "shortCode": "%03d" % (int(oid) % 1000), "longCode": secrets.token_hex(6).upper(),
             "created": time.time(), "stateSince": time.time(), "history": []}
    order.update(extra)
    STATE.orders[oid] = order
    return order


def move(order, desired):
    """Moves an order to a desired state if the flow allows it; spends and earns points on payment."""
    if desired == order["state"]:
        return True
    if desired == "CANCELLED":
        if order["state"] not in ("INITIALIZED", "SUBMITTABLE_PENDING_PAYMENT", "PAID"):
            return False
        if order["paid"]:
            order["state"] = "REFUNDED"
            settle_points(order, -1)
        else:
            order["state"] = "CANCELLED"
        order["stateSince"] = time.time()
        return True
    if desired not in FLOW or order["state"] not in FLOW or FLOW.index(desired) < FLOW.index(order["state"]):
        return False
    if FLOW.index(desired) >= FLOW.index("PAID") and not order["paid"]:
        order["paid"] = True
        settle_points(order, 1)
    order["state"], order["stateSince"] = desired, time.time()
    return True


def settle_points(order, sign):
    account = STATE.account_by_id(order["consumerId"]) if order.get("consumerId") else None
    if not account:
        return
    spent = sum(l.get("points", 0) for l in order["lines"])
    earned = order["total"] // 100 * POINTS_PER_UNIT
    add_points(account, sign * (earned - spent), f"order {order['id']}")


def add_points(account, delta, why):
    if delta:
        account["points"] = max(0, account["points"] + delta)
        account["pointsHistory"].append({"occurredAt": iso(now_utc()), "points": delta, "reason": why,
                                         "expiry": iso(now_utc() + timedelta(days=365)) if delta > 0 else None})


def advance(order, seconds=20):
    """A submitted order is prepared by the restaurant: it moves one step every `seconds`."""
    while order["state"] in ("PAID", "SUBMITTED", "FULFILLING_PREPARING") and time.time() - order["stateSince"] >= seconds:
        order["state"] = FLOW[FLOW.index(order["state"]) + 1]
        order["stateSince"] += seconds
    return order


# ---------------------------------------------------------------- placeholder images

def png(rgb, size=64):
    """A solid square PNG in one colour."""
    import struct
    import zlib
    raw = b"".join(b"\x00" + bytes(rgb) * size for _ in range(size))

    def chunk(tag, data):
        return struct.pack(">I", len(data)) + tag + data + struct.pack(">I", zlib.crc32(tag + data) & 0xffffffff)
    return (b"\x89PNG\r\n\x1a\n" + chunk(b"IHDR", struct.pack(">IIBBBBB", size, size, 8, 2, 0, 0, 0))
            + chunk(b"IDAT", zlib.compress(raw)) + chunk(b"IEND", b""))


# ---------------------------------------------------------------- routing

ROUTES = []


def route(method, pattern):
    """Registers a handler for a method and a path pattern; {name} matches one path segment."""
    regex = "^" + re.sub(r"\{(\w+)\}", r"(?P<\1>[^/]+)", pattern.rstrip("/")) + "/?$"

    def add(fn):
        ROUTES.append((method, re.compile(regex, re.I), fn))
        return fn
    return add


def normalize(path):
    path = re.sub("/+", "/", urllib.parse.unquote(path))
    parts = path.strip("/").split("/")
    if parts and parts[0] in PREFIXES:
        parts = parts[1:]
    return "/" + "/".join(parts)


def dispatch(req):
    allowed = False
    for method, regex, fn in ROUTES:
        m = regex.match(req.path)
        if not m:
            continue
        allowed = True
        if method != req.method:
            continue
        req.params = m.groupdict()
        return fn(req)
    return (405 if allowed else 404), {"error": "NotFound", "errorCode": "404",
                                      "errorDescription": f"no route for {req.method} {req.path}",
                                      "innerException": None}


class Handler(BaseHTTPRequestHandler):
    protocol_version = "HTTP/1.1"
    server_version = "stub-server/1"

    def _serve(self):
        url = urllib.parse.urlsplit(self.path)
        length = int(self.headers.get("Content-Length") or 0)
        raw = self.rfile.read(length) if length else b""
        headers = {k.lower(): v for k, v in self.headers.items()}
        req = Request(self.command, normalize(url.path), urllib.parse.parse_qs(url.query), headers, raw)
        extra = {}
        try:
            with STATE.lock:
                result = dispatch(req)
            status, body = result[0], result[1]
            if len(result) > 2:
                extra = result[2]
        except HttpError as e:
            status, body = e.status, e.body
        except Exception:  # a fault of this server: answer 500 and keep serving
            LOG.exception("handler failed for %s %s", self.command, self.path)
            status, body = 500, {"type": "INTERNAL_ERROR", "domain": "stub-server", "errors": []}
        if body is None or status == 204:
            data, ctype = b"", None
        elif isinstance(body, (bytes, str)):
            data = body.encode() if isinstance(body, str) else body
            ctype = extra.pop("Content-Type", "text/plain; charset=utf-8")
        else:
            data, ctype = json.dumps(body, separators=(",", ":")).encode(), "application/json"
        LOG.info("%s %s -> %d", self.command, self.path, status)
        self.send_response(status)
        if ctype:
            self.send_header("Content-Type", ctype)
        for k, v in extra.items():
            self.send_header(k, v)
        self.send_header("Content-Length", str(len(data)))
        self.end_headers()
        if self.command != "HEAD":
            self.wfile.write(data)

    do_GET = do_POST = do_PUT = do_PATCH = do_DELETE = do_HEAD = _serve

    def log_message(self, fmt, *args):
        pass


def main():
    global STATE
    parser = argparse.ArgumentParser(description="The app's backends on this machine's loopback.")
    parser.add_argument("--port", type=int, default=int(os.environ.get("STUB_SERVER_PORT", DEFAULT_PORT)))
    parser.add_argument("--host", default="127.0.0.1")
    parser.add_argument("--log", help="write the log (with the one-time codes) to this file instead of stderr")
    args = parser.parse_args()
    logging.basicConfig(level=logging.INFO, format="%(asctime)s %(levelname)s %(message)s", filename=args.log)
    STATE = State()
    import c3, plexure, me, ds  # noqa: F401  (each registers its routes)
    server = ThreadingHTTPServer((args.host, args.port), Handler)
    LOG.info("listening on http://%s:%d", args.host, args.port)
    try:
        server.serve_forever()
    except KeyboardInterrupt:
        pass


@route("GET", "/health")
def health(req):
    return 200, {"status": "ok"}


@route("GET", "/mail/{address}")
def mailbox(req):
    return 200, STATE.outbox.get(req.params["address"].lower(), [])


@route("GET", "/img/{name}")
def image(req):
    """Placeholder art for the image URLs this server hands out: one solid colour per name."""
    digest = hashlib.sha256(req.params["name"].encode()).digest()
    return 200, png((64 + digest[0] % 160, 64 + digest[1] % 160, 64 + digest[2] % 160)), {"Content-Type": "image/png"}


if __name__ == "__main__":
    import sys
    sys.modules["server"] = sys.modules[__name__]
    main()
