#!/usr/bin/env python3
"""Stand-in for the config server (the CDN at config.example that serves the app's config files,
e.g. /misc/android/config_files/PROD/TtdFilesVersionV1.txt).

Serves the files of one folder under /config_files/<name>: GET returns the file's bytes (200) or
404 when the folder holds no such file. Listens on localhost only.

    python3 stubs/config/config_server.py [--port 8090] [--dir src/main/assets]

--port 0 picks a free port. The first line printed is "listening on <port>".
The app reaches it through the "AkamaizedServerAddress" setting (the bundled TtdFilesVersionV1
names http://localhost:8090/config_files/; PreferenceStore.saveAkamaizedServerAddress overrides it).
"""
import argparse
import os
import sys
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer

PREFIX = "/config_files/"


def make_handler(folder):
    class Handler(BaseHTTPRequestHandler):
        def do_GET(self):
            path = self.path.split("?", 1)[0]
            name = path[len(PREFIX):] if path.startswith(PREFIX) else ""
            file = os.path.join(folder, name)
            # one plain file name, nothing outside the folder
            if not name or "/" in name or name.startswith(".") or not os.path.isfile(file):
                self.send_error(404, "no such config file")
                return
            with open(file, "rb") as f:
                body = f.read()
            self.send_response(200)
            self.send_header("Content-Type", "text/plain; charset=utf-8")
            self.send_header("Content-Length", str(len(body)))
            self.end_headers()
            self.wfile.write(body)

        def log_message(self, fmt, *args):
            sys.stderr.write("config-server: " + (fmt % args) + "\n")

    return Handler


def main():
    here = os.path.dirname(os.path.abspath(__file__))
    parser = argparse.ArgumentParser(description=__doc__.splitlines()[0])
    parser.add_argument("--port", type=int, default=8090)
    parser.add_argument("--dir", default=os.path.join(here, "..", "..", "src", "main", "assets"))
    args = parser.parse_args()
    server = ThreadingHTTPServer(("localhost", args.port), make_handler(os.path.abspath(args.dir)))
    print("listening on %d" % server.server_address[1], flush=True)
    try:
        server.serve_forever()
    except KeyboardInterrupt:
        pass


if __name__ == "__main__":
    main()
