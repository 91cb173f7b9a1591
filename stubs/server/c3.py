"""Part of the stand-in backend (see server.py): the C3 contracts of app/renridex/api/**, as the
data sources under com/ralnotra/repository/{authentication/datasources/c3,c3account,c3deals,
c3restaurantmenu,restaurant/datasources/c3,bag,order} call them: accounts, tokens, MFA codes,
profile, loyalty (deals, rewards, points, deal stack), menus, bag pricing, orders, restaurants."""
import secrets
from datetime import timedelta

import server as S
from server import route, HttpError

ACCOUNT = "api.renridex.api/account"
LOYALTY = "loyalty"
MENU = "menu"
MOP = "api.renridex.api/mop"
RESTAURANT = "restaurant"


def error(status, type_, domain, reason=None, description=None, code=None, field=None):
    errors = []
    if reason:
        errors.append({k: v for k, v in {"reason": reason, "description": description or reason, "code": code,
                                          "field": field}.items() if v is not None})
    return HttpError(status, {"type": type_, "domain": domain, "errors": errors})


def signed_in(req, domain=ACCOUNT):
    account = S.caller(req)
    if not account or account.get("deleted"):
        raise error(401, "UNAUTHORIZED", domain, "INVALID_OR_MISSING_CREDENTIALS", "Invalid or missing credentials")
    return account


def email_of(body):
    email = body.get("email")
    return (email.get("value") if isinstance(email, dict) else email or "").strip()


def plexure_tokens(account, type_):
    b = S.plexure_bundle(account)
    return {"type": type_, "plexureAccessToken": b["access"], "plexureLegacyAccessToken": b["legacy"],
            "plexureRefreshToken": b["refresh"], "plexureActivityToken": b["activity"],
            "plexureAuthorizationToken": b["authorization"],
            "dsTokens": {"accessToken": b["ds"]["accessToken"], "refreshToken": b["ds"]["refreshToken"],
                         "expiry": b["ds"]["expiry"]}}


def ds_tokens(account):
    b = S.ds_bundle(account)
    return {"type": "ds", "accessToken": b["accessToken"], "refreshToken": b["refreshToken"], "expiry": b["expiry"],
            "customerId": account["id"], "consentToken": S.issue("ds_consent", account["id"], 3600, consumerid=account["id"])}


def mfa_challenge(account, session_id, type_):
    S.send_otp(account["email"].lower(), account["email"], "sign in")
    token = S.issue("mfa", account["id"], 600, consumerid=account["id"], session=session_id)
    return {"type": type_, "plexureMfaToken": token}


def magic_link(account, session_id, code_challenge, kind="loginMagicLink"):
    """The link the app's link mapper opens on the MFA screen: quavaza://<kind>/<activation token>."""
    activation = secrets.token_urlsafe(16)
    S.STATE.otps["link:" + activation] = {"email": account["email"].lower(), "code": code_challenge or "",
                                          "expires": S.time.time() + 900}
    link = "quavaza://%s/%s" % (kind, activation)
    S.LOG.warning("Magic link for %s: %s", account["email"], link)
    S.send_mail(account["email"], "Your sign-in link", link)


# ---------------------------------------------------------------- /account/v1

@route("POST", "/account/v1/deviceToken")
def device_token(req):
    body = req.body()
    grant = body.get("grant_type")
    if grant == "client_credentials":
        ds = S.ds_bundle()
        return 200, {"type": "ds", "anonymousToken": ds["accessToken"], "expiry": ds["expiry"]}
    if grant == "password":
        if not body.get("username") or body.get("password") is None:
            raise error(400, "VALIDATION_FAILURE", ACCOUNT, "INVALID_OR_MISSING_CREDENTIALS", "Username is required")
        b = S.plexure_bundle(None, body["username"])
        return 200, {"type": "plexure", "plexureAccessToken": b["access"], "plexureRefreshToken": b["refresh"],
                     "plexureActivityToken": b["activity"], "plexureAuthorizationToken": b["authorization"],
                     "dsTokens": {"type": "ds", "anonymousToken": b["ds"]["accessToken"], "expiry": b["ds"]["expiry"]}}
    raise error(400, "VALIDATION_FAILURE", ACCOUNT, "INVALID_OR_MISSING_CREDENTIALS", "Unknown grant_type")


@route("POST", "/account/v1/login")
def login(req):
    body = req.body()
    email = email_of(body)
    if "@" not in email:
        raise error(400, "VALIDATION_FAILURE", ACCOUNT, "INVALID_EMAIL", "The e-mail address is not valid", "40402", "email")
    account = S.STATE.accounts.get(email.lower())
    if not account or account.get("deleted"):
        raise error(404, "NOT_FOUND", ACCOUNT, "ACCOUNT_NOT_FOUND", "No account with this e-mail address")
    if body.get("type") == "magiclink":
        magic_link(account, body.get("sessionId"), body.get("codeChallenge"))
        return 202, {"type": "ds_mfa_response"}
    password = body.get("password")
    password = password.get("value") if isinstance(password, dict) else password
    if not S.check_password(account, password):
        raise error(401, "UNAUTHORIZED", ACCOUNT, "INVALID_OR_MISSING_CREDENTIALS", "Wrong e-mail address or password")
    if account.get("mfaEnabled"):
        return 200, mfa_challenge(account, body.get("sessionId"), "plexure_mfa_response")
    return 200, plexure_tokens(account, "plexure_tokens_response")


@route("POST", "/account/v1/register")
def register(req):
    body = req.body()
    email = email_of(body)
    if "@" not in email or "." not in email.split("@")[-1]:
        raise error(400, "VALIDATION_FAILURE", ACCOUNT, "INVALID_EMAIL", "The e-mail address is not valid", "40402", "email")
    existing = S.STATE.accounts.get(email.lower())
    if existing and not existing.get("deleted"):
        raise error(409, "EXISTS", ACCOUNT, "ACCOUNT_EXISTS", "An account with this e-mail address exists")
    profile = body.get("profile") or {}
    password = body.get("password")
    password = password.get("value") if isinstance(password, dict) else password
    account = S.new_account(email, password, firstName=profile.get("firstName"), lastName=profile.get("lastName"),
                            mfaEnabled=True, consents=(body.get("consents") or {}).get("consentStatements") or {})
    if password is None:
        magic_link(account, body.get("sessionId"), body.get("codeChallenge"), "registrationMagicLink")
        return 202, {"type": "ds_magic_link"}
    return 202, mfa_challenge(account, body.get("sessionId"), "plexure_mfa")


@route("POST", "/account/v1/mfa")
def mfa(req):
    body = req.body()
    if body.get("type") == "link":
        entry = S.STATE.otps.get("link:" + str(body.get("activationToken")))
        if not entry:
            raise error(400, "VALIDATION_FAILURE", ACCOUNT, "ACTIVATION_TOKEN_NOT_FOUND", "Unknown activation token", "40048")
        if entry["expires"] < S.time.time():
            raise error(400, "VALIDATION_FAILURE", ACCOUNT, "VERIFICATION_CODE_EXPIRED", "The link has expired", "40052")
        verifier = str(body.get("codeVerifier") or "")
        digest = S._b64(S.hashlib.sha256(verifier.encode()).digest()).replace("+", "-").replace("/", "_")
        if entry["code"] and entry["code"] not in (verifier, digest):
            raise error(400, "VALIDATION_FAILURE", ACCOUNT, "INVALID_CODE_VERIFIER", "The code verifier does not match")
        del S.STATE.otps["link:" + body["activationToken"]]
        return 200, ds_tokens(S.STATE.accounts[entry["email"]])
    email = email_of(body)
    otp = body.get("otp")
    otp = otp.get("value") if isinstance(otp, dict) else otp
    status, found = S.check_otp(email.lower(), otp)
    if status == "expired":
        raise error(400, "VALIDATION_FAILURE", ACCOUNT, "VERIFICATION_CODE_EXPIRED", "The code has expired", "40052")
    if status == "none":
        raise error(400, "VALIDATION_FAILURE", ACCOUNT, "ACTIVATION_TOKEN_NOT_FOUND", "No code was sent", "40048")
    if status == "wrong":
        raise error(400, "VALIDATION_FAILURE", ACCOUNT, "INVALID_OTP", "The code is wrong", "40050", "otp")
    return 200, plexure_tokens(S.STATE.accounts[found], "plexure")


@route("POST", "/account/v1/resendMfa")
def resend_mfa(req):
    body = req.body()
    if body.get("type") == "link":
        account = S.STATE.accounts.get(email_of(body).lower())
        if not account:
            raise error(404, "NOT_FOUND", ACCOUNT)
        magic_link(account, body.get("sessionId"), body.get("codeChallenge"))
        return 204, None
    for value in req.headers.values():
        claims = S.verify(value, ("mfa",))
        if claims:
            account = S.STATE.account_by_id(claims["consumerid"])
            S.send_otp(account["email"].lower(), account["email"], "resend")
            return 204, None
    raise error(401, "UNAUTHORIZED", ACCOUNT)


@route("POST", "/account/v1/refresh")
def refresh(req):
    if not S.any_token(req):
        raise error(401, "UNAUTHORIZED", ACCOUNT, "INVALID_OR_MISSING_CREDENTIALS", "Invalid or missing credentials")
    out = []
    for t in req.body().get("tokens") or []:
        ident, old = t.get("tokenIdentifier"), t.get("refreshToken")
        if ident == "plexure_ds_anonymous_token" or ident == "ds_anonymous_token":
            ds = S.ds_bundle()
            out.append({"tokenIdentifier": ident, "token": ds["accessToken"], "expiresIn": ds["expiry"]})
            continue
        claims = S.verify(old)
        if not claims:
            raise error(400, "VALIDATION_FAILURE", ACCOUNT, "TOKENS_EXPIRED", "The refresh token has expired", "40401")
        account = S.STATE.account_by_id(claims.get("consumerid")) if claims.get("consumerid") else None
        if ident in ("plexure_access_token",):
            if claims["typ"] not in ("refresh", "device_refresh"):
                raise error(400, "VALIDATION_FAILURE", ACCOUNT, "TOKENS_EXPIRED", "Not a refresh token", "40401")
            S.revoke(old)
            b = S.plexure_bundle(account, claims.get("deviceid"))
            out.append({"tokenIdentifier": ident, "token": b["access"], "refreshToken": b["refresh"], "expiresIn": 3600})
        elif ident in ("plexure_activity_token", "plexure_authorization_token"):
            b = S.plexure_bundle(account, claims.get("deviceid"))
            key = "activity" if ident == "plexure_activity_token" else "authorization"
            out.append({"tokenIdentifier": ident, "token": b[key], "expiresIn": 3600})
        elif ident in ("plexure_ds_access_token", "ds_access_token", "consent_token"):
            if claims["typ"] != "ds_refresh":
                raise error(400, "VALIDATION_FAILURE", ACCOUNT, "TOKENS_EXPIRED", "Not a DS refresh token", "40401")
            S.revoke(old)
            ds = S.ds_bundle(account)
            out.append({"tokenIdentifier": ident, "token": ds["accessToken"], "refreshToken": ds["refreshToken"],
                        "expiresIn": ds["expiry"]})
        else:
            raise error(400, "VALIDATION_FAILURE", ACCOUNT, "UNKNOWN_TOKEN", f"Unknown token identifier {ident}")
    return 200, {"tokens": out}


@route("POST", "/account/v1/logout")
def logout(req):
    body = req.body()
    for key in ("refreshToken", "dsRefreshToken", "plexRefreshToken"):
        S.revoke(body.get(key))
    for value in req.headers.values():
        S.revoke(value)
    return 204, None


def profile_json(account):
    return {k: account.get(k) for k in ("email", "firstName", "lastName", "gender", "phoneNumber", "homeCity",
                                         "dateOfBirth") if account.get(k) is not None}


def pending_orders(account):
    return [o for o in S.STATE.orders.values() if o["consumerId"] == account["id"] and o["state"] in S.OPEN_STATES]


@route("GET", "/account/v1/profile")
def get_profile(req):
    return 200, profile_json(signed_in(req))


@route("PUT", "/account/v1/profile")
def update_profile(req):
    account = signed_in(req)
    body = req.body()
    if "email" in body and body["email"] is not None:
        email = body["email"].strip()
        if "@" not in email:
            raise error(400, "VALIDATION_FAILURE", ACCOUNT, "INVALID_EMAIL", "The e-mail address is not valid", field="email")
        other = S.STATE.accounts.get(email.lower())
        if other and other is not account:
            raise error(409, "EXISTS", ACCOUNT, "ACCOUNT_EXISTS", "An account with this e-mail address exists", field="email")
        del S.STATE.accounts[account["email"].lower()]
        account["email"] = email
        S.STATE.accounts[email.lower()] = account
    for key in ("firstName", "lastName", "gender", "phoneNumber", "homeCity"):
        if body.get(key) is not None:
            account[key] = body[key]
    if body.get("dateOfBirth") is not None:
        account["dateOfBirth"] = dict(account.get("dateOfBirth") or {}, **{k: v for k, v in body["dateOfBirth"].items() if v is not None})
    return 204, None


@route("GET", "/account/v1/profile/deleteEligibility")
def delete_eligibility(req):
    account = signed_in(req)
    status = "legalHold" if account.get("legalHold") else "pendingOrder" if pending_orders(account) else "eligible"
    return 200, {"status": status}


@route("DELETE", "/account/v1/profile")
def delete_profile(req):
    account = signed_in(req)
    if account.get("legalHold"):
        raise error(422, "PRECONDITION_FAILURE", ACCOUNT, "LEGAL_HOLD", "Legal hold for market.")
    if pending_orders(account):
        raise error(422, "PRECONDITION_FAILURE", ACCOUNT, "PENDING_ORDERS", "Pending orders or recent delivery.")
    account["deleted"] = True
    S.LOG.info("account %s deleted", account["id"])
    return 204, None


# ---------------------------------------------------------------- /loyalty/v1

def availability(deal, restaurant_id):
    if deal.get("endDate") and deal["endDate"] < S.iso(S.now_utc()):
        return {"type": "Expired"}
    if restaurant_id and deal.get("restaurantIds") and str(restaurant_id) not in deal["restaurantIds"]:
        return {"type": "UnavailableAtRestaurant"}
    return {"type": "Available"}


def image(req, name):
    return f"http://{req.header('host', 'localhost')}/img/{name}.png"


def instance_id(account, deal):
    return f"{account['id']}-{deal['id']}"


def deal_summary(req, deal, account, restaurant_id):
    out = {"offerPropositionId": deal["id"], "offerInstanceId": instance_id(account, deal), "name": deal["name"],
           "imageUrl": image(req, "deal-" + deal["id"]), "imageDescription": deal["name"],
           "fulfillmentTypes": deal.get("fulfillmentTypes", []), "availability": availability(deal, restaurant_id)}
    if deal.get("points") is not None:
        out["points"] = deal["points"]
    return out


def deal_details(req, deal, account, restaurant_id):
    products = [{"id": str(p), "name": S.product(p)["name"], "imageUrl": image(req, f"product-{p}")}
                for p in deal.get("productIds", []) if S.product(p)]
    out = {"offerPropositionId": deal["id"], "offerInstanceId": instance_id(account, deal), "title": deal["name"],
           "description": deal["description"], "imageUrl": image(req, "deal-" + deal["id"]),
           "termsAndConditions": deal.get("terms"), "fulfillmentTypes": deal.get("fulfillmentTypes", []),
           "availability": availability(deal, restaurant_id), "dayparts": deal.get("dayparts"),
           "endDate": deal.get("endDate"), "restaurantIds": deal.get("restaurantIds"),
           "productSets": [{"alias": "Main", "products": products}] if products else None,
           "redemptionLimits": {"intervals": [{"interval": {"unit": "Day", "count": 1}, "limit": {"max": 1, "used": 0}}],
                                "remaining": 1}}
    if deal.get("points") is not None:
        out["points"] = deal["points"]
    return {k: v for k, v in out.items() if v is not None}


def find_deal(offer_id, kinds=("deal", "reward")):
    for d in S.STATE.deals:
        if d["id"] == str(offer_id) and d["kind"] in kinds:
            return d
    return None


@route("GET", "/loyalty/v1/deals")
def deals(req):
    account = signed_in(req, LOYALTY)
    rid = req.q("restaurantId")
    return 200, {"deals": [deal_summary(req, d, account, rid) for d in S.STATE.deals if d["kind"] == "deal"]}


@route("GET", "/loyalty/v1/deals/{offerPropositionId}")
def deal(req):
    account = signed_in(req, LOYALTY)
    d = find_deal(req.params["offerPropositionId"])
    if not d:
        raise error(404, "NOT_FOUND", LOYALTY, "OFFER_NOT_FOUND", "No such deal")
    return 200, deal_details(req, d, account, req.q("restaurantId"))


def rewards_of(req, account, rid, breakfast=None):
    return [deal_summary(req, d, account, rid) for d in S.STATE.deals
            if d["kind"] == "reward" and (breakfast is None or bool(d.get("breakfast")) == breakfast)]


def activated(req, account, rid):
    stack = S.STATE.dealstacks.get(account["id"], {}).get("items", [])
    return [deal_summary(req, find_deal(i["offerPropositionId"]), account, rid) for i in stack
            if find_deal(i["offerPropositionId"], ("reward",))]


@route("GET", "/loyalty/v1/rewards")
def rewards(req):
    account = signed_in(req, LOYALTY)
    rid = req.q("restaurantId")
    partners = [{"offerPropositionId": d["id"], "name": d["name"], "imageUrl": image(req, "deal-" + d["id"]),
                 "points": d["points"], "availability": {"type": "SoldOut" if d.get("soldOut") else "Available"}}
                for d in S.STATE.deals if d["kind"] == "partner"]
    return 200, {"foodRewards": rewards_of(req, account, rid), "activatedRewards": activated(req, account, rid),
                 "partnerRewards": partners}


@route("GET", "/loyalty/v1/rewards/food")
def food_rewards(req):
    account = signed_in(req, LOYALTY)
    rid = req.q("restaurantId")
    return 200, {"foodRewards": rewards_of(req, account, rid, False), "breakfastRewards": rewards_of(req, account, rid, True),
                 "activatedRewards": activated(req, account, rid)}


@route("GET", "/loyalty/v1/rewards/food/{offerPropositionId}")
def food_reward(req):
    account = signed_in(req, LOYALTY)
    d = find_deal(req.params["offerPropositionId"], ("reward",))
    if not d:
        raise error(404, "NOT_FOUND", LOYALTY, "OFFER_NOT_FOUND", "No such reward")
    return 200, deal_details(req, d, account, req.q("restaurantId"))


@route("GET", "/loyalty/v1/points")
def points(req):
    account = signed_in(req, LOYALTY)
    soon = sum(e["points"] for e in account["pointsHistory"] if e.get("expiry") and e["points"] > 0
               and e["expiry"] < S.iso(S.now_utc() + timedelta(days=30)))
    return 200, {"type": "Enrolled", "totalPoints": account["points"], "pointsExpiringSoon": soon}


@route("GET", "/loyalty/v1/points/history")
def points_history(req):
    account = signed_in(req, LOYALTY)
    return 200, {"events": [{k: e[k] for k in ("occurredAt", "points", "expiry") if e.get(k) is not None}
                            for e in reversed(account["pointsHistory"])]}


MAX_DEALSTACK = 3


def dealstack_json(account, restaurant_id):
    stack = S.STATE.dealstacks.setdefault(account["id"], {"items": [], "code": None})
    if not stack.get("code"):
        stack["code"] = "%012d" % secrets.randbelow(10 ** 12)
        stack["expiresAt"] = S.iso(S.now_utc() + timedelta(minutes=15))
    items, invalid = [], []
    for item in stack["items"]:
        d = find_deal(item["offerPropositionId"])
        if restaurant_id and availability(d, restaurant_id)["type"] != "Available":
            invalid.append({"offerPropositionId": d["id"], "offerInstanceId": item.get("offerInstanceId"),
                            "reasonCode": 1, "reason": "Not available at this restaurant"})
        else:
            items.append({k: v for k, v in {"offerPropositionId": d["id"], "offerInstanceId": item.get("offerInstanceId"),
                                             "name": d["name"], "points": d.get("points")}.items() if v is not None})
    return {"scanCode": {"code": stack["code"], "shortCode": stack["code"][-4:]}, "expiresAt": stack["expiresAt"],
            "items": items, "invalidatedItems": invalid, "points": sum(i.get("points", 0) for i in items)}


@route("GET", "/loyalty/v1/dealstack")
def get_dealstack(req):
    return 200, dealstack_json(signed_in(req, LOYALTY), req.q("restaurantId"))


@route("POST", "/loyalty/v1/dealstack/offers")
def add_dealstack_offer(req):
    account = signed_in(req, LOYALTY)
    body = req.body()
    d = find_deal(body.get("offerPropositionId"))
    rid = body.get("restaurantId")
    if not d or availability(d, rid)["type"] != "Available":
        raise error(409, "CONFLICT", LOYALTY, "OFFER_UNAVAILABLE", "The offer is not available")
    stack = S.STATE.dealstacks.setdefault(account["id"], {"items": [], "code": None})
    if any(i["offerPropositionId"] == d["id"] for i in stack["items"]):
        raise error(409, "CONFLICT", LOYALTY, "ALREADY_EXISTS", "The offer is on the deal stack")
    if len(stack["items"]) >= MAX_DEALSTACK:
        raise error(409, "CONFLICT", LOYALTY, "DEALSTACK_FULL", "The deal stack is full")
    held = sum(find_deal(i["offerPropositionId"]).get("points", 0) for i in stack["items"])
    if d.get("points", 0) + held > account["points"]:
        raise error(409, "CONFLICT", LOYALTY, "INSUFFICIENT_POINTS", "Not enough points")
    stack["items"].append({"offerPropositionId": d["id"], "offerInstanceId": body.get("offerInstanceId")})
    stack["code"] = None
    return 200, dealstack_json(account, rid)


@route("DELETE", "/loyalty/v1/dealstack/offers/{offerPropositionId}")
def remove_dealstack_offer(req):
    account = signed_in(req, LOYALTY)
    stack = S.STATE.dealstacks.setdefault(account["id"], {"items": [], "code": None})
    before = len(stack["items"])
    stack["items"] = [i for i in stack["items"] if i["offerPropositionId"] != req.params["offerPropositionId"]]
    if len(stack["items"]) == before:
        raise error(404, "NOT_FOUND", LOYALTY, "OFFER_NOT_ON_DEALSTACK", "The offer is not on the deal stack")
    stack["code"] = None
    return 200, dealstack_json(account, req.q("restaurantId"))


@route("DELETE", "/loyalty/v1/dealstack")
def clear_dealstack(req):
    account = signed_in(req, LOYALTY)
    S.STATE.dealstacks[account["id"]] = {"items": [], "code": None}
    return 200, dealstack_json(account, req.q("restaurantId"))


# ---------------------------------------------------------------- /menu/v1

def menu_restaurant(req):
    r = S.restaurant(req.params["restaurantId"])
    if not r:
        raise error(404, "NOT_FOUND", MENU, "RESTAURANT_NOT_FOUND", "No such restaurant")
    return r


def schedule(daypart):
    days = ["MONDAY", "TUESDAY", "WEDNESDAY", "THURSDAY", "FRIDAY", "SATURDAY", "SUNDAY"]
    return {d: [{"from": daypart["from"], "to": daypart["to"]}] for d in days}


def market_of(r):
    return next((m for m in S.STATE.markets if m["marketId"] == r["market"]), S.STATE.markets[0])


CACHE = {"Cache-Control": "max-age=300"}


@route("GET", "/menu/v1/restaurants/{restaurantId}/meta")
def menu_meta(req):
    r = menu_restaurant(req)
    m = S.STATE.menu
    dayparts = [{"id": d["id"], "localizedName": d["name"], "schedule": schedule(d)} for d in m["dayparts"]]
    return 200, {"menuVersion": m["menuVersion"], "channels": [{"id": c, "dayparts": dayparts} for c in m["channels"]],
                 "language": m["language"], "availableLanguages": m["availableLanguages"],
                 "timeZone": market_of(r)["timeZone"]}, dict(CACHE)


def summary(req, pid):
    p = S.product(pid)
    return {"id": int(pid), "localizedName": p["name"], "imageUrl": image(req, f"product-{pid}"),
            "imageAltText": p["name"], "basePrice": p["price"], "energyMj": round(p.get("energyKj", 0) / 1000) or None,
            "available": True}


@route("GET", "/menu/v1/restaurants/{restaurantId}/menus/{channel}/dayparts/{daypartId}")
def menu(req):
    r = menu_restaurant(req)
    m = S.STATE.menu
    daypart = next((d for d in m["dayparts"] if str(d["id"]) == req.params["daypartId"]), None)
    if not daypart:
        raise error(404, "NOT_FOUND", MENU, "DAYPART_NOT_FOUND", "No such daypart")
    groups = []
    for g in m["groups"]:
        if daypart["id"] not in g["dayparts"]:
            continue
        entries = []
        for pid in g["products"]:
            p = S.product(pid)
            entry = {"product": summary(req, pid), "itemType": p.get("itemType", "SINGLE_ITEM")}
            if p.get("meal"):
                entry["mealVariant"] = summary(req, p["meal"])
            entries.append(entry)
        groups.append({"id": g["id"], "localizedName": g["name"], "imageUrl": image(req, f"group-{g['id']}"),
                       "imageAltText": g["name"], "showFeaturedProduct": g.get("featured", False), "products": entries})
    market = market_of(r)
    fees = [{"id": 901, "localizedName": "Bag fee", "type": "BAG", "isActive": "true",
             "isApplicable": "true" if req.params["channel"] in ("DELIVERY", "GMA_DELIVERY") else "false",
             "default": 10, "options": []}]
    return 200, {"menuVersion": m["menuVersion"],
                 "currency": {"symbol": market["currencySymbol"], "decimalDigits": 2, "decimalSeparator": ".",
                              "thousandSeparator": ","},
                 "pricing": m["pricing"], "language": m["language"], "availableLanguages": m["availableLanguages"],
                 "daypart": {"id": daypart["id"], "localizedName": daypart["name"], "schedule": schedule(daypart),
                             "groups": groups},
                 "fees": fees, "deposits": []}, dict(CACHE)


def customization_json(c):
    base = {"id": c["id"], "localizedName": c["name"], "category": c["category"]}
    if c["type"] == "TOGGLE":
        return dict(base, type="TOGGLE", preselectedState="DEFAULT", alternativePriceDifference=c["price"])
    if c["type"] == "QUANTITY":
        return dict(base, type="QUANTITY", preselectedQuantity=c["default"],
                    options=[{"quantity": q, "priceDifference": (q - c["default"]) * c["price"]} for q in range(c["max"] + 1)])
    levels = ["NONE", "LIGHT", "REGULAR", "EXTRA"]
    return dict(base, type="NLRE", preselectedLevel=c["default"],
                priceDifferences={lv: (c["price"] if lv == "EXTRA" else 0) for lv in levels})


def product_details(req, pid):
    p = S.product(pid)
    out = dict(summary(req, pid), imageUrlDetail=image(req, f"product-{pid}-detail"),
               customizations=[customization_json(c) for c in p.get("customizations", [])])
    out["choices"] = [{"id": c["id"], "localizedName": c["name"], "defaults": [c["default"]],
                       "products": [dict(summary(req, x), basePrice=0) for x in c["products"]]}
                      for c in p.get("choices", [])]
    return out


@route("GET", "/menu/v1/restaurants/{restaurantId}/menus/{channel}/products/{productId}")
def product(req):
    menu_restaurant(req)
    pid = req.params["productId"]
    p = S.product(pid)
    if not p:
        raise error(404, "NOT_FOUND", MENU, "PRODUCT_NOT_FOUND", "No such product")
    base = str(p.get("sizeOf", pid))
    bp = S.product(base)
    sizes = [{"id": int(s), "title": S.product(s)["name"], "sizeSymbol": S.product(s).get("symbol", "M"),
              "available": True, "preselected": str(s) == base,
              "priceDifference": S.product(s)["price"] - bp["price"]} for s in bp.get("sizes", [])]
    meals = [product_details(req, bp["meal"])] if bp.get("meal") else []
    return 200, {"language": S.STATE.menu["language"], "product": product_details(req, pid),
                 "itemType": bp.get("itemType", "SINGLE_ITEM"), "sizes": sizes, "meals": meals}, dict(CACHE)


# ---------------------------------------------------------------- /mop/v1

@route("POST", "/mop/v1/orders/restaurants/{restaurantId}/bag")
def bag(req):
    r = S.restaurant(req.params["restaurantId"])
    if not r:
        raise error(404, "NOT_FOUND", MOP, "RESTAURANT_NOT_FOUND", "No such restaurant")
    body = req.json
    if not isinstance(body, dict) or not isinstance(body.get("items"), list):
        raise error(400, "VALIDATION_FAILURE", MOP, "MISSING_FIELD", "The bag has no items", field="items")
    account = S.caller(req)
    priced, errors = S.price_items(body["items"], account, f"http://{req.header('host', 'localhost')}")
    if errors:
        raise HttpError(400, {"type": "VALIDATION_FAILURE", "domain": MOP, "errors": errors})
    total = sum(i["totalPrice"] for i in priced)
    original = sum(i["originalTotalPrice"] for i in priced)
    return 200, {"items": priced, "taxes": [S.tax(total)], "originalTotalPrice": original, "subTotalPrice": total,
                 "discount": [], "donation": [], "deposits": [], "feeResponse": []}


def find_order(req, key="orderId"):
    order = S.STATE.orders.get(req.params[key])
    if not order:
        raise error(404, "NOT_FOUND", MOP, "ORDER_NOT_FOUND", "No such order")
    return order


@route("POST", "/mop/v1/orders")
def create_order(req):
    account = signed_in(req, MOP)
    body = req.body()
    r = S.restaurant(body.get("restaurantId"))
    if not r or not r["mop"]:
        raise error(422, "PRECONDITION_FAILURE", MOP, "RESTAURANT_UNAVAILABLE", "The restaurant takes no mobile orders")
    if not S.is_open(r):
        raise error(422, "PRECONDITION_FAILURE", MOP, "RESTAURANT_CLOSED", "The restaurant is closed")
    cart = ((body.get("orderRequest") or {}).get("cart") or {}).get("items") or []
    if not cart:
        raise error(400, "VALIDATION_FAILURE", MOP, "MISSING_FIELD", "The cart is empty", field="orderRequest.cart.items")
    lines, errors = S.price_items([{"type": "product", "id": i.get("ID"), "quantity": i.get("quantity")} for i in cart],
                                  account, f"http://{req.header('host', 'localhost')}")
    if errors:
        raise HttpError(400, {"type": "VALIDATION_FAILURE", "domain": MOP, "errors": errors})
    area = body.get("fulfillmentArea") or {}
    o = S.create_order(account, r["id"], lines, channelV1=body.get("channel") or "GMA_PICKUP",
                       storeArea=area.get("storeArea", "LOBBY"), location=area.get("locationIdentifier", ""))
    return 200, {"orderId": o["id"], "state": o["state"], "restaurantId": int(r["id"]), "channel": o["channelV1"],
                 "fulfillmentFlow": "STANDARD", "isRoa": False, "scheduled": bool(body.get("delayOrderFulfillment")),
                 "totalDue": o["total"], "finalAmount": o["total"], "shortCode": o["shortCode"], "longCode": o["longCode"],
                 "fulfillmentArea": {"storeArea": o["storeArea"], "locationIdentifier": o["location"]}}


@route("GET", "/mop/v1/orders/{orderId}/summary")
def order_summary(req):
    o = S.advance(find_order(req))
    return 200, {"orderId": o["id"], "state": o["state"], "shortCode": o["shortCode"], "longCode": o["longCode"],
                 "restaurantId": int(o["restaurantId"]), "needsAttention": False,
                 "channelData": {"name": o.get("channelV1", "GMA_PICKUP"), "isRoa": False},
                 "fulfillmentArea": {"storeArea": o.get("storeArea", "LOBBY"), "locationIdentifier": o.get("location", "")},
                 "restaurantORBCode": o["shortCode"],
                 "paymentData": {"channelPaymentResult": {"amount": o["total"], "status": "AUTHORISED" if o["paid"] else "PENDING"}}}


@route("PATCH", "/mop/v1/orders/{orderId}/state")
def update_order_state(req):
    o = find_order(req)
    desired = req.q("desiredState") or req.body().get("desiredState")
    if not S.move(o, desired):
        raise error(409, "CONFLICT", MOP, "STATE_CHANGE_NOT_ALLOWED", f"{o['state']} can't become {desired}")
    return 200, {"orderId": o["id"], "currentState": o["state"], "updatedAt": S.iso(S.now_utc())}


# ---------------------------------------------------------------- /restaurant/v1

def fmt_time(hhmm):
    return hhmm + ":00"


@route("GET", "/restaurant/v1/restaurants")
def restaurants(req):
    lat, lon = S.as_float(req.q("latitude")), S.as_float(req.q("longitude"))
    radius = S.as_float(req.q("distance"), 10.0)
    if lat is None or lon is None:
        raise error(400, "VALIDATION_FAILURE", RESTAURANT, "MISSING_FIELD", "Latitude and longitude must be set")
    now = S.datetime.now()
    out, all_facilities = [], {}
    for d, r in S.restaurants_near(lat, lon, radius):
        hours = r["hours"].get(now.strftime("%A").upper())
        opens = closes = now.replace(hour=0, minute=0, second=0, microsecond=0)
        if hours:
            opens = opens.replace(hour=int(hours[0][:2]), minute=int(hours[0][3:]))
            closes = closes.replace(hour=int(hours[1][:2]), minute=int(hours[1][3:]))
        open_ = S.is_open(r, now)
        status = "Closed" if not open_ else "ClosingSoon" if (closes - now).total_seconds() < 1800 else "Open"
        facilities = [{"id": k, "name": v} for k, v in r["facilities"].items()]
        all_facilities.update(r["facilities"])
        categories = [{"category": "Lobby", "name": "Restaurant", "openingHours": [
            {"weekday": day, "startTime": fmt_time(h[0]), "endTime": fmt_time(h[1]), "status": "Open"}
            for day, h in r["hours"].items()]}]
        out.append({"id": r["id"], "name": r["name"], "latitude": r["latitude"], "longitude": r["longitude"],
                    "distance": round(d, 3), "status": status, "opens": S.local_iso(opens), "closes": S.local_iso(closes),
                    "street": r["street"], "city": r["city"], "country": r["country"], "zipCode": r["zipCode"],
                    "phone": r["phone"], "email": r["email"], "isLab": r["lab"], "isMop": r["mop"],
                    "acceptsOffers": r["acceptsOffers"], "facilities": facilities, "categories": categories,
                    "activeDayOfWeek": now.strftime("%A").upper()})
    return 200, {"restaurants": out, "facilities": [{"id": k, "name": v} for k, v in all_facilities.items()]}


@route("GET", "/restaurant/v1/restaurants/{restaurantId}/pods")
def pods(req):
    r = S.restaurant(req.params["restaurantId"])
    if not r:
        raise error(404, "NOT_FOUND", RESTAURANT, "RESTAURANT_NOT_FOUND", "No such restaurant")
    channel = (req.q("channel") or "PICKUP").upper()
    if channel not in ("PICKUP", "DELIVERY"):
        raise error(400, "VALIDATION_FAILURE", RESTAURANT, "INVALID_FIELD", f"Invalid channel: {channel}", field="channel")
    now = S.datetime.now()
    hours = r["hours"].get(now.strftime("%A").upper(), ["00:00", "00:00"])
    day = now.replace(second=0, microsecond=0)
    opening = [{"isCurrent": S.is_open(r, now),
                "opens": S.local_iso(day.replace(hour=int(hours[0][:2]), minute=int(hours[0][3:]))),
                "closes": S.local_iso(day.replace(hour=int(hours[1][:2]), minute=int(hours[1][3:])))}]
    wanted = [p for p in r["pods"] if (p == "DELIVERY") == (channel == "DELIVERY")]
    dining = [{"additionalPrice": 0, "type": "EATIN"}, {"additionalPrice": 0, "type": "TAKEOUT"}]
    return 200, {"location": {"name": r["name"], "latitude": r["latitude"], "longitude": r["longitude"],
                              "address": {"streetAddress": r["street"], "city": r["city"], "state": "",
                                          "country": r["country"], "postCode": r["zipCode"]}},
                 "pods": [{"storeArea": p, "type": p, "requiresLocationIdentifier": p in ("CURBSIDE", "TABLESERVICE"),
                           "openingHours": opening, "diningOption": dining if p in ("LOBBY", "TABLESERVICE") else []}
                          for p in wanted],
                 "tableService": {"isEnabled": "TABLESERVICE" in r["pods"], "minimumNumber": 1, "maximumNumber": 99}}
