#!/usr/bin/env python3
"""Stand-in for the app's server at http://media.example/videos/public (API and media).

The real server can't be had. This one answers every VideoApi endpoint under
/videos/public/index.php/api/<endpoint>, computed from stubs/data.json and the request, and serves
the placeholder media of stubs/media under /videos/public/<path>. It takes requests whose request
line holds the whole URL (the JVM's http.proxyHost/http.proxyPort point the app here) and plain
paths alike. What it keeps (views, reports, uploads, registrations) lives in memory for the run;
uploaded files go to --store. It prints one line for each request and what it kept.

    python3 stubs/server.py --port 8765
"""
import argparse
import email.parser
import email.policy
import json
import os
import tempfile
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import urlsplit

HERE = os.path.dirname(os.path.abspath(__file__))
API = "/videos/public/index.php/api/"
MEDIA = "/videos/public/"
TYPES = {".png": "image/png", ".jpg": "image/jpeg", ".mp4": "video/mp4"}


class Store:
    def __init__(self, data_file, upload_dir):
        with open(data_file) as f:
            data = json.load(f)
        self.categories = data["categories"]
        self.languages = data["languages"]
        self.videos = data["videos"]
        self.suggestions = data["suggestions"]
        self.reports = []
        self.uploads = []
        self.registrations = {}
        self.upload_dir = upload_dir

    def video(self, video_id):
        return next((v for v in self.videos if v["id"] == video_id), None)

    def row(self, video):
        """A video as the app's VideoItem reads it."""
        category = next(c for c in self.categories if c["id"] == video["category_id"])
        language = next(l for l in self.languages if l["id"] == video["language_id"])
        return {"id": video["id"], "title": video["title"], "category_name": category["name"],
                "language_id": language["id"], "language_name": language["value"],
                "path": video["path"], "thumbnail": video["thumbnail"], "size": video["size"],
                "view": str(video["view"]), "video_of_day": video["video_of_day"]}


def ok(message, **fields):
    return dict(success=True, message=message, **fields)


def fail(message):
    return {"success": False, "message": message}


def need(body, *names):
    """The fields' values, or the name of the first one missing."""
    missing = [n for n in names if body.get(n) in (None, "")]
    if missing:
        return None, fail("Missing field: " + missing[0])
    return [body[n] for n in names], None


def as_int(value):
    try:
        return int(value)
    except (TypeError, ValueError):
        return None


def answer(store, endpoint, body, parts):
    """(answer, what was kept) for one API call."""
    if endpoint == "category-lang":
        return ok("Categories", category=store.categories, language=store.languages), None
    if endpoint == "video-list":
        values, error = need(body, "category_id", "language_id")
        if error:
            return error, None
        category_id, language_id = (as_int(v) for v in values)
        found = [store.row(v) for v in store.videos
                 if category_id in (-1, v["category_id"]) and language_id in (-1, v["language_id"])]
        return ok("%d videos" % len(found), data=found), None
    if endpoint == "popular-video":
        ranked = sorted(store.videos, key=lambda v: -v["view"])
        return ok("Popular videos", data=[store.row(v) for v in ranked]), None
    if endpoint == "trending-video":
        ranked = sorted(store.videos, key=lambda v: (-v["video_of_day"], -v["view"]))
        return ok("Trending videos", data=[store.row(v) for v in ranked]), None
    if endpoint == "search-list":
        return ok("Suggestions", data=store.suggestions), None
    if endpoint == "search-video":
        values, error = need(body, "keyword")
        if error:
            return error, None
        keyword = str(values[0]).lower()
        found = [store.row(v) for v in store.videos if keyword in v["title"].lower()]
        return ok("%d videos" % len(found), data=found), None
    if endpoint == "related-video":
        values, error = need(body, "video_id")
        if error:
            return error, None
        video = store.video(as_int(values[0]))
        if video is None:
            return fail("Unknown video id %s" % values[0]), None
        found = [store.row(v) for v in store.videos if v is not video and (
            v["category_id"] == video["category_id"] or v["language_id"] == video["language_id"])]
        return ok("%d related videos" % len(found), data=found), None
    if endpoint == "save-viewlike":
        values, error = need(body, "phone_id", "type", "video_id")
        if error:
            return error, None
        phone_id, kind, video_id = values
        video = store.video(as_int(video_id))
        if video is None:
            return fail("Unknown video id %s" % video_id), None
        if kind == "view":
            video["view"] += 1
        return ok("Saved"), "%s of video %d by %s, views now %d" % (kind, video["id"], phone_id, video["view"])
    if endpoint == "reports":
        values, error = need(body, "video_id", "reason", "description")
        if error:
            return error, None
        if store.video(as_int(values[0])) is None:
            return fail("Unknown video id %s" % values[0]), None
        report = dict(zip(("video_id", "reason", "description"), values))
        store.reports.append(report)
        return ok("Thank you, the video has been reported."), "report %s" % json.dumps(report)
    if endpoint == "video-upload":
        missing = [n for n in ("video_file", "img_file", "upload_data") if n not in parts]
        if missing:
            return fail("Missing part: " + missing[0]), None
        try:
            fields = json.loads(parts["upload_data"][1])
        except ValueError:
            return fail("upload_data is not JSON"), None
        saved = {}
        for name in ("video_file", "img_file"):
            filename, content = parts[name]
            path = os.path.join(store.upload_dir, "%d_%s" % (len(store.uploads) + 1, os.path.basename(filename or name)))
            with open(path, "wb") as f:
                f.write(content)
            saved[name] = {"file": path, "bytes": len(content)}
        upload = {"upload_data": fields, **saved}
        store.uploads.append(upload)
        return ok("Your video has been uploaded and waits for review."), "upload %s" % json.dumps(upload)
    if endpoint == "register-notificaton":
        values, error = need(body, "register_id", "device_id")
        if error:
            return error, None
        register_id, device_id = values
        store.registrations[device_id] = register_id
        return ok("Registered"), "device %s has push id %s (%d devices)" % (
            device_id, register_id, len(store.registrations))
    return None, None


def multipart(content_type, raw):
    """{name: (filename, bytes)} of a multipart/form-data body."""
    message = email.parser.BytesParser(policy=email.policy.HTTP).parsebytes(
        b"Content-Type: " + content_type.encode() + b"\r\n\r\n" + raw)
    parts = {}
    if message.is_multipart():
        for part in message.iter_parts():
            name = part.get_param("name", header="content-disposition")
            if name:
                parts[name] = (part.get_filename(), part.get_payload(decode=True) or b"")
    return parts


class Handler(BaseHTTPRequestHandler):
    store = None

    def send(self, status, payload, content_type="application/json"):
        self.send_response(status)
        self.send_header("Content-Type", content_type)
        self.send_header("Content-Length", str(len(payload)))
        self.end_headers()
        if self.command != "HEAD":
            self.wfile.write(payload)

    def handle_any(self):
        path = urlsplit(self.path).path
        raw = self.rfile.read(int(self.headers.get("Content-Length") or 0))
        if path.startswith(API):
            endpoint = path[len(API):].strip("/")
            content_type = self.headers.get("Content-Type", "")
            body, parts = {}, {}
            if content_type.startswith("multipart/"):
                parts = multipart(content_type, raw)
            elif raw:
                try:
                    body = json.loads(raw)
                except ValueError:
                    body = {}
            result, kept = answer(self.store, endpoint, body if isinstance(body, dict) else {}, parts)
            status = 200
            if result is None:
                status, result = 404, fail("Unknown endpoint " + endpoint)
            print("%s %s -> %d %s%s" % (self.command, endpoint, status, result["message"],
                                        "; kept " + kept if kept else ""), flush=True)
            self.send(status, json.dumps(result).encode())
            return
        file = os.path.normpath(os.path.join(HERE, "media", path[len(MEDIA):])) if path.startswith(MEDIA) else None
        if file and file.startswith(os.path.join(HERE, "media")) and os.path.isfile(file):
            with open(file, "rb") as f:
                content = f.read()
            print("%s %s -> 200 %d bytes" % (self.command, path, len(content)), flush=True)
            self.send(200, content, TYPES.get(os.path.splitext(file)[1], "application/octet-stream"))
            return
        print("%s %s -> 404" % (self.command, path), flush=True)
        self.send(404, json.dumps(fail("Not found " + path)).encode())

    do_GET = do_POST = do_HEAD = handle_any

    def log_message(self, *args):
        pass


def main():
    parser = argparse.ArgumentParser(description=__doc__.splitlines()[0])
    parser.add_argument("--port", type=int, default=8765)
    parser.add_argument("--data", default=os.path.join(HERE, "data.json"))
    parser.add_argument("--store", default=None, help="folder for uploaded files (a new temporary one by default)")
    args = parser.parse_args()
    store_dir = args.store or tempfile.mkdtemp(prefix="stub-uploads-")
    os.makedirs(store_dir, exist_ok=True)
    Handler.store = Store(args.data, store_dir)
    server = ThreadingHTTPServer(("127.0.0.1", args.port), Handler)
    print("stub server for media.example on 127.0.0.1:%d, uploads kept in %s" % (args.port, store_dir), flush=True)
    server.serve_forever()


if __name__ == "__main__":
    main()
